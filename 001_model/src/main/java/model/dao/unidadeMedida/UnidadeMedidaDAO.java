/*
 * Reads and writes unit-of-measure rows in TUNIDADE_MEDIDA, keyed by the text UNI_MED with a
 * DESCRICAO. The constructor fills the SQL strings inherited from ConnectionFactory. Every read
 * goes through the inherited query result set: a method runs getRegistros, advances query with
 * next(), and only then lets getObjeto or getObjetos read the current row. The read methods close
 * the connection in finally, so each call opens and releases its own.
 */
package model.dao.unidadeMedida;

import java.util.ArrayList;

import model.business.consulta.Coluna;
import model.business.consulta.Consulta;
import model.business.consulta.Linha;
import model.business.consulta.Totalizador;
import model.business.resposta.Resposta;
import model.business.unidadeMedida.UnidadeMedida;
import model.dao.factory.ConnectionFactory;
import model.dao.factory.ICadastro;

import sys.util.Tipo;

public class UnidadeMedidaDAO extends ConnectionFactory implements ICadastro{

    public UnidadeMedidaDAO() {        
        selectSQL =
                "SELECT UNI_MED, DESCRICAO FROM TUNIDADE_MEDIDA";

        insertSQL =
               "INSERT INTO TUNIDADE_MEDIDA(UNI_MED, DESCRICAO) VALUES(?, ?)";

        deleteSQL =
               "DELETE FROM TUNIDADE_MEDIDA WHERE UNI_MED=?";

        updateSQL =
               "UPDATE TUNIDADE_MEDIDA SET DESCRICAO=? WHERE UNI_MED=?";
        
    }

    // The column name is placed directly into the SQL, so only plain identifiers are accepted
    private static String validaCampo(String campo) {
        if (!campo.matches("\\w+"))
            throw new IllegalArgumentException("Campo invalido: " + campo);
        // Both the page query and the count query place this uppercased name after
        // TUNIDADE_MEDIDA., so descricao becomes DESCRICAO. A dot, space or quote fails the \w+
        // match before any SQL is built.
        return campo.toUpperCase();
    }

    /**
     * idXPag is used as a row offset, not a page number: idxPag 20 with numberRows 10 skips 20
     * rows and returns rows 21 to 30. A search runs only when both campo and valorBusca are
     * non-empty. The value is uppercased and bound to LIKE as given, so any wildcards must come
     * from the caller. Both strings must be non-null.
     */
    public Consulta getConsulta(int idxPag, int numberRows, String campo, String valorBusca) throws Exception {
        Consulta value = new Consulta();
        
        ArrayList<Coluna> colunas = new ArrayList();
        colunas.add(new Coluna("UNI_MED", "Unidade", Tipo.TEXTO));
        colunas.add(new Coluna("DESCRICAO", "Descri\ufffd\ufffdo", Tipo.TEXTO));
        value.setColunas(colunas);
        value.setIdxFieldId(0);
        try {
            if (!valorBusca.equals("") && !campo.equals("")){                
                query =getRegistros(String.format("SELECT FIRST %s SKIP %s  UNI_MED, DESCRICAO FROM TUNIDADE_MEDIDA WHERE TUNIDADE_MEDIDA.%s like ?", numberRows,idxPag,validaCampo(campo)),valorBusca.toUpperCase());           
            } else{
                query = getRegistros("SELECT FIRST " + numberRows + " SKIP " + idxPag + "  UNI_MED, DESCRICAO FROM TUNIDADE_MEDIDA");
            }
        
            ArrayList<Linha> registros = new ArrayList();
            while (query.next()){            
                Linha linha = new Linha();
                // getObjetos reads the current row of query for the listed columns, so it must run
                // while next() is positioned on a row.
                linha.setCols(getObjetos(colunas));
                registros.add(linha);
            }
        
            value.setRegistros(registros);        

            Totalizador totalizador = new Totalizador();
            totalizador.setDescricao("Total de Registros: ");
            totalizador.setOrdem(0);
            int countRegistros = 0;
            // The total repeats the page query's filter, so it counts every match rather than only
            // the rows on this page.
            if (!valorBusca.equals("") && !campo.equals("")){                
                query = getRegistros(String.format("SELECT COUNT(TUNIDADE_MEDIDA.UNI_MED) AS CONT FROM TUNIDADE_MEDIDA WHERE TUNIDADE_MEDIDA.%s like ?", validaCampo(campo)),valorBusca.toUpperCase());
                // COUNT always yields one row; this next() only positions the cursor before CONT
                // is read.
                query.next();
                countRegistros=query.getInt("CONT");
            } else {
                countRegistros = getCountRegistros("TUNIDADE_MEDIDA");
            }
            totalizador.setTotal(countRegistros);
            value.getTotalizadores().add(totalizador);
                    
            return value;
        } finally {
            closeConnection();
        }

    }    

    public UnidadeMedida buscar(String id) throws Exception {
    	
    	try {

    	   query = getRegistros(selectSQL + " WHERE UNI_MED=?", id);

    	   // When no row matches, the method returns null instead of throwing.
    	   if (!query.next())
    	      return null;
    	   else
    	      return getObjeto();

    	} finally {

    	      closeConnection();
    	}

    }
	
    @Override
    public UnidadeMedida getObjeto() throws Exception {

    	// Reads the row that query currently points at, so callers must have called next() and
    	// received true first.
    	UnidadeMedida objeto = new UnidadeMedida();

    	objeto.setUnidade(query.getString("UNI_MED"));
        objeto.setDescricao(query.getString("DESCRICAO"));
    	 
        return objeto;
    }

	@Override
	public Resposta gravar(Object value) throws Exception {
		UnidadeMedida objeto = (UnidadeMedida) value;
              
                // Saving is an upsert: a missing unit is inserted, while an existing one has only
                // its description updated. The argument order follows each statement's
                // placeholders.
                if (!super.existeRegistro("TUNIDADE_MEDIDA", "UNI_MED", "like", objeto.getUnidade()))
                    executa(insertSQL, objeto.getUnidade(), objeto.getDescricao() );
		else
                    executa(updateSQL, objeto.getDescricao(), objeto.getUnidade() );		
		
		
		// The response is always positive; a failing insert or update reaches the caller as a
		// thrown exception instead.
		return Resposta.getResposta(true);
	}

	@Override
	public Resposta deletar(Object id) throws Exception {
		
		return Resposta.getResposta(executa(deleteSQL , id));
	}

	@Override
	public ArrayList<UnidadeMedida> buscarTodos() throws Exception {

		ArrayList<UnidadeMedida> lista = new ArrayList();
		try {
            query = getRegistros(selectSQL);

            while (query.next()) {
                lista.add(getObjeto());
            } 

            return lista;

        } finally {

            closeConnection();
        }
        
	}

	@Override
	public Object buscar(int id) throws Exception {
		// Units are keyed by text, so a lookup by integer always returns null; use buscar(String)
		// instead.
		return null;
	}

}
