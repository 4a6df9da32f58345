package org.solvelor.application.epb.showmode.dao;

/**
 * 针对ShowModeForm类进行数据库操作的SQL语句的定义
 * @see org.solvelor.application.epb.showmode.bean.ShowModeForm
 */
public interface ShowModeSQLStatement{
    //插入APP_SHOW_MODE表的SQL语句
    public static final String INSERT_SHOWMODE = "INSERT INTO APP_SHOW_MODE (comm,crterid,crttime,defaultmode,displaystr,frommyqryid,gid,modenm,orderstr,publicmark,templatemark,wherestr) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";

    //更新APP_SHOW_MODE表的SQL语句
    public static final String UPDATE_SHOWMODE = "UPDATE APP_SHOW_MODE SET comm = ? ,crterid = ? ,crttime = ? ,defaultmode = ? ,displaystr = ? ,frommyqryid = ? ,gid = ? ,modenm = ? ,orderstr = ? ,publicmark = ? ,templatemark = ? ,wherestr = ? WHERE myqryid = ? ";

    //删除APP_SHOW_MODE表的SQL语句
    public static final String DELETE_SHOWMODE = "DELETE FROM APP_SHOW_MODE";

    //检索v_app_show_mode视图中所有字段的SQL语句
    public static final String SELECT_ALL_SHOWMODE = "SELECT v_app_show_mode.comm,v_app_show_mode.crterid,v_app_show_mode.crttime,v_app_show_mode.defaultmode,v_app_show_mode.displaystr,v_app_show_mode.frommyqryid,v_app_show_mode.gid,v_app_show_mode.modenm,v_app_show_mode.myqryid,v_app_show_mode.orderstr,v_app_show_mode.publicmark,v_app_show_mode.templatemark,v_app_show_mode.wherestr,v_app_show_mode.gnm FROM v_app_show_mode";

    //按myqryid检索v_app_show_mode视图的SQL语句
    public static final String SELECT_SHOWMODE_BYID = "SELECT comm,crterid,crttime,defaultmode,displaystr,frommyqryid,gid,modenm,myqryid,orderstr,publicmark,templatemark,wherestr,gnm FROM v_app_show_mode WHERE myqryid = ? ";
    
     //统计v_app_show_mode视图记录总数的SQL语句
    public static final String COUNT_ALL_SHOWMODE = "SELECT COUNT(1) FROM v_app_show_mode";
}
