package org.solvelor.application.epb.grid;

import org.solvelor.application.framework.base.BaseException;

/**
 * The message code carries values such as "0002" or "0004" set by BaseGrid.
 */
public class GridException extends BaseException {

    /**
     * Creates a exception
     */
    public GridException() {
    }

    /**
     * Creates a exception
     *
     * @param msg exception description
     */
    public GridException(String msg) {
        super(msg);
    }

    /**
     * Creates a exception
     *
     * @param msg   exception description
     * @param msgcd message code
     */
    public GridException(String msg, String msgcd) {
        super(msg, msgcd);
    }

    /**
     * Creates a exception
     *
     * @param e Exception
     */
    public GridException(Exception e) {
        // Only the text of e is kept. The original exception object is not passed on.
        super(e.toString());
    }

    /**
     * Creates a exception
     *
     * @param e     Exception
     * @param msgcd message code
     */
    public GridException(Exception e, String msgcd) {
        super(e.toString(), msgcd);
    }

}
