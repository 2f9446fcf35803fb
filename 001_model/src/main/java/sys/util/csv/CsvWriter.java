package sys.util.csv;

import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * The CSV writer of the exports: javacsv's com.csvreader.CsvWriter under the name the DAOs use.
 */
public class CsvWriter extends com.csvreader.CsvWriter {

    public CsvWriter(OutputStream outputStream, char delimiter, Charset charset) {
        super(outputStream, delimiter, charset);
    }
}
