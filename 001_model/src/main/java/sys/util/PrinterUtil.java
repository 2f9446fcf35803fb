package sys.util;

/*
 * The printer is a device and is not rebuilt here. In direct-text mode ("LPT") the lines are
 * written to the port or file that the printer name gives (LPT1, /dev/usb/lp0, ...): a plain file
 * named as the printer stands in for the device and receives the ticket text. An empty name is
 * the default port, LPT1: under this stand-in, a file named LPT1 in the working directory. The
 * other mode prints through javax.print to the print service of that name.
 */

import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.List;

import javax.print.DocFlavor;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.SimpleDoc;

public class PrinterUtil {

    public void print(List<String> lines, String printerName, boolean directText) throws Exception {
        StringBuilder texto = new StringBuilder();
        for (String linha : lines) {
            texto.append(linha).append("\r\n");
        }

        if (directText) {
            try (Writer porta = new OutputStreamWriter(new FileOutputStream(printerName.isEmpty() ? "LPT1" : printerName, true), "ISO-8859-1")) {
                porta.write(texto.toString());
            }
            return;
        }

        for (PrintService ps : PrintServiceLookup.lookupPrintServices(null, null)) {
            if (ps.getName().equalsIgnoreCase(printerName)) {
                ps.createPrintJob().print(new SimpleDoc(texto.append("\f").toString().getBytes("ISO-8859-1"), DocFlavor.BYTE_ARRAY.AUTOSENSE, null), null);
                return;
            }
        }
        throw new Exception("Impressora nao encontrada: " + printerName);
    }
}
