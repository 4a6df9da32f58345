package org.solvelor.application.console.message.dao;

/**
 * <p>Description: 消息相关的SQL语句 </p>
 */
public interface MessageSQLStatement {
	/**
	 * 插入一条消息的记录，具体包括：[发送人员][接收人员][发送时间][是否读取][读取时间][消息标题][消息内容]
	 */
	public static final String INSERT_MESSAGE = "INSERT INTO  adm_msg (sndoperid,rcvoperid,sndtime,readmk,readtime,msgtitle,msgbody) VALUES (?,?,?,?,?,?,?)";
	/**
	 * 更新消息的记录，具体包括：[发送人员][接收人员][发送时间][是否读取][读取时间][消息标题][消息内容]
	 */
	public static final String UPDATE_MESSAGE = "UPDATE   adm_msg SET sndoperid = ? ,rcvoperid = ? ,sndtime = ? ,readmk = ? ,readtime = ? ,msgtitle = ? ,msgbody = ? WHERE msgid = ? ";
	/**
	 * 删除一条消息的记录，具体包括：[消息编号]
	 */
	public static final String DELETE_MESSAGE = "DELETE FROM  adm_msg  WHERE msgid = ? ";
	/**
	 * 查询所有的消息记录
	 */
	public static final String SELECT_ALL_MESSAGE = "SELECT * FROM  v_adm_msg ";
	/**
	 * 通过主键【消息编号】查询一条消息记录，具体包括：
	 * [消息编号]
	 */
	public static final String SELECT_MESSAGE_BYID = "SELECT * FROM  v_adm_msg  WHERE msgid = ? ";
}
