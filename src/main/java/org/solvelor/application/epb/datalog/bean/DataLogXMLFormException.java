package org.solvelor.application.epb.datalog.bean;

/**
 * Exceptions for those converted and inverted operations.
 */
public class DataLogXMLFormException extends Exception {

    /** constructor. */
    public DataLogXMLFormException()
    {}

    /**
     * constructor.
     * @param str
     */
    public DataLogXMLFormException(String str) {
        super(str);
    }

    /**
     * constructor.
     * @param e
     */
    public DataLogXMLFormException(Exception e) {
        // Only e.toString(), which is the class name plus message, is kept; e is not set as the
        // cause.
        super(e.toString());
    }

}
