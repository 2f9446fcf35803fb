package sys.util;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

import model.business.jdbc.ConfigSGBD;

/**
 * Reads and writes the database access settings as an XML file through XStream. The file location
 * depends on _Plataforma.
 */
public class ConfigUtil {

    //<editor-fold defaultstate="collapsed" desc="Created Methods">

    public static int _Plataforma = 0; //"0 > Web - 1 > Desktop"


    /**
     * Le as configurações do SGBD no arquivo de XML.
     *
     * @return ConfigSGBD com as configurações para acesso ao SGBD.
     */
    public static ConfigSGBD lerConfiguracao() {
      System.out.println("lerConfiguracao(); >> Lendo arquivo de configura\ufffd\ufffdo de Acesso ao SGBD.");
      XStream xs = null;
      File file = null;
      FileInputStream fis = null;
      ConfigSGBD configSGBD = null;

      try {
        xs = new XStream(new DomDriver());
        xs.allowTypes(new Class[] { ConfigSGBD.class });
        file = new File(getPathCfg());

        fis = new FileInputStream(file);
        // The cast requires the XML root to be a ConfigSGBD. Any failure, including a missing file
        // or a wrong root type, is logged and returns null.
        configSGBD = (ConfigSGBD) xs.fromXML(fis);

        System.out.println(configSGBD.toString());

        return configSGBD;
      } catch (Exception ex) {
        Logger.getLogger(ConfigUtil.class.getName()).log(Level.SEVERE, "Erro ao ler arquivo de configuracao da Base de Dados.", ex);
        return null;
      } finally {
        if (fis != null) {
          try {
            fis.close();
          } catch (Exception ex) {
            ex.printStackTrace();
          }
        }
      }
    }

    /**
     * Grava as configurações do SGBD no arquivo de XML.
     *
     * @param configSGBD Objeto com as configurações de acesso ao SGBD.
     * @return Boolean que indica a ocorrencia de sucesso ou falha ao salvar as configurações.
     */
    public static boolean gravarConfiguracao(ConfigSGBD configSGBD) {
      System.out.println("gravarConfiguracao(); >> Gravando arquivo de configura\ufffd\ufffdo de Acesso ao SGBD.");
          // configSGBD must not be null. toString runs outside the try block, so a null argument
          // throws instead of returning false.
          System.out.println(configSGBD.toString());

      XStream xs = null;
      File file = null;
      FileOutputStream fos  = null;

      try {
        xs = new XStream(new DomDriver());
        file = new File(getPathCfg());

        // Opening the stream truncates an existing file, so the previous settings are replaced.
        fos = new FileOutputStream(file);
        xs.toXML(configSGBD, fos);

        return true;
      } catch (Exception ex) {
        Logger.getLogger(ConfigUtil.class.getName()).log(Level.SEVERE, "Erro ao gravar arquivo de configuracao da Base de Dados.", ex);
        return false;
      }
    }


    /**
     * Returns an empty string when the ClassPath lookup throws.
     */
    public static String getPath(){

      try {
        if(_Plataforma != 0){
          return "C:\\ExemploSoft\\Sistema\\";
        }else{
          return ClassPath.getInstance().getWebInfPath();
        }
      } catch (Exception e) {
        e.printStackTrace();
        return "";
      }
    }

    /**
     * Returns an empty string when the ClassPath lookup throws.
     */
    public static String getPathCfg(){

      try {
        if(_Plataforma != 0){
          return "C:\\ExemploSoft\\Sistema\\CfgDB.xml";
        }else{
          return ClassPath.getInstance().getConfigXmlPath();
        }
      } catch (Exception e) {
        e.printStackTrace();
        return "";
      }
    }
//</editor-fold>

}
