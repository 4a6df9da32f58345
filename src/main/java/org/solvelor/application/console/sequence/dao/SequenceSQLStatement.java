/*
 * Holds the fixed SQL texts that SequenceDAO runs against the sequence table; placeholders are
 * bound by position in the order their columns are listed.
 */
package org.solvelor.application.console.sequence.dao;

/**
 *
 * sequence表SQL语句
 *
 */
public interface SequenceSQLStatement {
	
	String INSERT_SEQUENCE = "INSERT INTO sequence (current_value,increment,name,prefix_name,sequence_day,value_length) VALUES (?,?,?,?,?,?)";
	/**
	 * The final name = ? is the lookup key, bound as parameter 7.
	 */
	String UPDATE_SEQUENCE = "UPDATE sequence SET current_value = ? ,increment = ? ,name = ? ,prefix_name = ? ,sequence_day = ? ,value_length = ? WHERE name = ? ";
	/**
	 * Has no WHERE clause of its own; remove appends a name IN list.
	 */
	String DELETE_SEQUENCE = "DELETE FROM sequence";
	String SELECT_ALL_SEQUENCE = "SELECT sequence.current_value,sequence.increment,sequence.name,sequence.prefix_name,sequence.sequence_day,sequence.value_length FROM sequence";
	String SELECT_SEQUENCE_BYID = "SELECT current_value,increment,name,prefix_name,sequence_day,value_length FROM sequence WHERE name = ? ";
	String COUNT_ALL_SEQUENCE = "SELECT COUNT(1) FROM sequence";

}
