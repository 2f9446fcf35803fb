package sys.util;

import java.io.File;
import java.net.URL;

/**
 * Finds the web app's WEB-INF folder, where CfgDB.xml lives: the system property webinf.path when
 * set (jetty:run), else a WEB-INF/CfgDB.xml on the class path (tests), else the parent of the
 * classes folder (WEB-INF/classes in a deployed war).
 */
public class ClassPath {

    private static final ClassPath INSTANCE = new ClassPath();

    public static ClassPath getInstance() {
        return INSTANCE;
    }

    public String getWebInfPath() throws Exception {
        String path = System.getProperty("webinf.path");
        if (path == null) {
            URL cfg = ClassPath.class.getClassLoader().getResource("WEB-INF/CfgDB.xml");
            if (cfg != null) {
                path = new File(cfg.toURI()).getParent();
            } else {
                path = new File(ClassPath.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getParent();
            }
        }
        return path + File.separator;
    }

    public String getConfigXmlPath() throws Exception {
        return getWebInfPath() + "CfgDB.xml";
    }
}
