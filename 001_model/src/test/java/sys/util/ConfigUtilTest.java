/*
 * Writes a MySQL configuration through ConfigUtil and reads it back, checking that the driver and
 * every connection field survive the round trip. The real configuration file is saved as bytes
 * first and restored in finally, so the file is left as it was even when an assertion fails.
 */
package sys.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.jupiter.api.Test;

import model.business.jdbc.ConfigSGBD;
import model.business.jdbc.DriverJDBC;

class ConfigUtilTest {

    @Test
    void gravaELeConfiguracao() throws Exception {
        Path cfg = Paths.get(ConfigUtil.getPathCfg());
        byte[] original = Files.readAllBytes(cfg);
        try {
            ConfigSGBD config = new ConfigSGBD();
            config.setDriverJDBC(DriverJDBC.MySQL);
            config.setUrl("127.0.0.1");
            config.setPorta("3306");
            config.setBanco("self");
            config.setUsuario("root");
            config.setSenha("segredo");
            assertTrue(ConfigUtil.gravarConfiguracao(config));

            ConfigSGBD lido = ConfigUtil.lerConfiguracao();
            assertEquals(DriverJDBC.MySQL, lido.getDriverJDBC());
            // The five fields are joined with spaces so that one assertion compares them all in
            // order.
            assertEquals("127.0.0.1 3306 self root segredo",
                    String.join(" ", lido.getUrl(), lido.getPorta(), lido.getBanco(), lido.getUsuario(), lido.getSenha()));
        } finally {
            Files.write(cfg, original);
        }
    }
}
