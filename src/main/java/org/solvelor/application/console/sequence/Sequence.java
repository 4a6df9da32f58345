package org.solvelor.application.console.sequence;

import java.util.ArrayList;

import org.solvelor.application.console.sequence.bean.SequenceForm;
import org.solvelor.application.console.sequence.dao.SequenceDAOException;
import org.solvelor.application.console.util.DateUtils;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * Builds numbers as prefix + date digits + zero-padded counter. The counter restarts each day.
 */
public class Sequence extends BaseSequence {

    public Sequence() {
        super();
    }

    public Sequence(SequenceForm form) {
        super(form);
    }

    /**
     * Get current value with name 'DEFAULT'
     * @return current SequenceNo
     * @throws SequenceException if the sequence cannot be read
     */
    public String getCurrentValue() throws SequenceException {
        return getCurrentValue("DEFAULT");
    }

    /**
     * Get the next value with name 'DEFAULT'
     * @return current SequenceNo
     * @throws SequenceException if the sequence cannot be updated or read
     */
    public String getNextValue() throws SequenceException {
        return getNextValue("DEFAULT");
    }

    /**
     * Get current value
     * @param name SequenceName
     * @return current SequenceNo
     * @throws SequenceException if the sequence cannot be read
     */
    public String getCurrentValue(String name) throws SequenceException {
        String currval = "";
        // An unknown name yields an empty string rather than an exception.
        ArrayList al = getSequenceByName(name);
        SequenceForm sequenceForm = new SequenceForm();
        if (al.size() > 0) {
            sequenceForm = (SequenceForm) al.get(0);
            String currentValue = sequenceForm.getCurrentValue();
            // Left-pads with zeros up to valueLength, so value "7" with length "4" gives "0007".
            // Longer values are not cut. A non-numeric length throws an unchecked
            // NumberFormatException.
            while (currentValue.length() < Integer.parseInt(sequenceForm.getValueLength())) {
                currentValue = "0" + currentValue;
            }
            // Uses today's date, not the stored sequence day, with dashes removed and the first
            // two characters dropped.
            String simpleDate = DateUtils.getSimpleDate().replaceAll("-", "");
            currval = sequenceForm.getPrefixName() + simpleDate.substring(2) + currentValue;
        }
        return currval;
    }

    /**
     * Get the next value
     * @param name SequenceName
     * @return current SequenceNo
     * @throws SequenceException if the sequence cannot be updated or read
     */
    public String getNextValue(String name) throws SequenceException {
        
        StringBuffer sb = new StringBuffer();
        String currentDate = DateUtils.getSimpleDate().replaceAll("-", "");
        ArrayList al = getSequenceByName(name);
        SequenceForm sequenceForm = new SequenceForm();
        if (al.size() > 0) {
            sequenceForm = (SequenceForm) al.get(0);
            // If the stored day is today, the counter advances by the row's increment. Otherwise
            // it restarts at 1 and the day is updated, so numbering begins again each day.
            if (sequenceForm.getSequenceDay().equals(currentDate)) {
                sb.append(" UPDATE sequence SET ");
                sb.append("current_value = current_value + increment ");
                sb.append("WHERE name = '");
                sb.append(escapeSql(name));
                sb.append("'");
            } else {
                sb.append(" UPDATE sequence SET ");
                sb.append("current_value = 1,");
                sb.append("SEQUENCE_DAY = '");
                sb.append(currentDate);
                sb.append("' WHERE name = '");
                sb.append(escapeSql(name));
                sb.append("'");
            }
        }
        try {
            getDAO().runUpdateSql(sb.toString());
        } catch (SequenceDAOException te) {
            throw new SequenceException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new SequenceException(ce, "0002");
        }

        // The value is read back from the table after the update, so the returned number reflects
        // the stored counter.
        return getCurrentValue(name);
    }

    /**
     * Get sequence by sequence name
     * @param name SequenceName
     * @return the matching sequence forms
     * @throws SequenceException : if the DAO throws SequenceDAOException or
     * ConnectionDAOException this will be thrown 
     */
    public ArrayList getSequenceByName(String name) throws SequenceException {
        StringBuffer sb = new StringBuffer();
        // "1 = 1" lets every real condition be appended uniformly as "AND ...".
        sb.append(" WHERE 1 = 1");
        sb.append(" AND name = '");
        sb.append(escapeSql(name));
        sb.append("'");
        try {
            return getDAO().getSequenceByCond(sb.toString());
        } catch (SequenceDAOException te) {
            throw new SequenceException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new SequenceException(ce, "0002");
        }
    }

    /**
     * Set the named sequence's current value to the form's current value
     * @param name SequenceName
     * @throws SequenceException if the sequence cannot be updated
     */
    public void setCurrentValue(String name) throws SequenceException {
        StringBuffer sb = new StringBuffer();
        sb.append(" UPDATE sequence");
        sb.append(" SET");
        sb.append(" current_value =  '");
        // The value is written as a quoted literal, with quotes doubled by escapeSql.
        sb.append(escapeSql(this.form.getCurrentValue()));
        sb.append("'");
        sb.append(" WHERE 1 = 1");
        sb.append(" AND name = '");
        sb.append(escapeSql(name));
        sb.append("'");
        try {
            getDAO().runUpdateSql(sb.toString());
        } catch (SequenceDAOException te) {
            throw new SequenceException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new SequenceException(ce, "0002");
        }

    }

    /**
     * Doubles single quotes so a value can sit inside a quoted SQL literal
     */
    private static String escapeSql(String value) {
        // Null passes through unchanged, and StringBuffer then appends it as the text "null".
        return value == null ? null : value.replace("'", "''");
    }
   
}
