package sys.exception;

/**
 * Unchecked exception for a rule of the system that the given values break; the message says
 * which.
 */
public class SysException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public SysException(String mensagem) {
        super(mensagem);
    }
}
