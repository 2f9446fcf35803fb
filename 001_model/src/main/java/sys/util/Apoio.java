package sys.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Helpers of the Token service: date checks of the token fields and the JSON answer.
 */
public class Apoio {

	/** Whether data is a real date in formato (no lenient roll-over, e.g. 2023/02/30 is not). */
	public boolean dataValida(String data, String formato) {
		SimpleDateFormat sdf = new SimpleDateFormat(formato);
		sdf.setLenient(false);
		try {
			sdf.parse(data);
			return true;
		} catch (ParseException e) {
			return false;
		}
	}

	/** Whether the token's date (year in campos[0], month in campos[2], day in campos[3]) is today. */
	public boolean dataDentroDiaCorrente(String[] campos) {
		LocalDate data = LocalDate.of(Integer.parseInt(campos[0]), Integer.parseInt(campos[2]),
				Integer.parseInt(campos[3]));
		return data.equals(LocalDate.now());
	}

	/** A JSON object with each field of campo holding the value of valor at the same index. */
	public String toJson(List<String> campo, List<String> valor) throws Exception {
		Map<String, String> mapa = new LinkedHashMap<String, String>();
		for (int i = 0; i < campo.size(); i++)
			mapa.put(campo.get(i), valor.get(i));
		return new ObjectMapper().writeValueAsString(mapa);
	}
}
