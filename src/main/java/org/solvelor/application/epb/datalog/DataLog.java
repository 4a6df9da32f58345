/*
 * Adds raw SQL execution and log-file viewing on top of BaseDataLog. getLogFilePath reads the log
 * location from a properties resource. getLog reads the whole file, escapes it with
 * StringEscape.toESC, then runs the static replaceMap of regular expressions that wrap log levels
 * and SQL keywords in font tags. The paged getLog splits that highlighted text into trimmed lines
 * and returns one page of them. execQuery and getKeys send a query through the inherited DAO.
 */
package org.solvelor.application.epb.datalog;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;
import java.util.StringTokenizer;

import org.solvelor.application.epb.datalog.bean.DataLogForm;
import org.solvelor.application.epb.datalog.dao.DataLogDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;
import org.solvelor.component.string.StringEscape;

public class DataLog extends BaseDataLog {
    
    //日志关键字 -> 高亮HTML 的替换表
    private static HashMap replaceMap = new HashMap();
    static {
        String infoFont = "<font color=\"#A56E27\">";
        String errorFont = "<font color=\"#7C2A3B\">";
        String sqlKeyFont = "<font color=\"#336699\"><b>";
        // Keys are regular expressions. The leading '.' matches any character, so " INFO" becomes
        // infoFont + "[INFO" and the preceding space is consumed. This font tag is closed right
        // after the marker.
        replaceMap.put(".INFO", infoFont + "[INFO</font>");
     
        // As with INFO, the leading dot consumes the character before the level name.
        replaceMap.put(".WARN", infoFont + "[WARN]</font>");
        
        replaceMap.put(".DEBUG", infoFont + "[DEBUG]</font>");
        replaceMap.put(".ERROR", errorFont + "[ERROR]</font>");
        replaceMap.put(".FATAL", errorFont + "[FATAL]</font>");
        replaceMap.put(".FATAL", errorFont + "[FATAL]</font>");
        // Entries padded with spaces, such as " in " and " or ", match only when they stand
        // between spaces; the rest match anywhere.
        String[] keyArrays = 
            new String[]{"select","from","where","update","insert","values","into"
                ," set ","exists"
                ," in "," as "," is "," and "," or "
                ,"order"," by ","group","distinct"};
        Case c = new Case("select");
        for (int i = 0; i < keyArrays.length; i++) {
            String key = keyArrays[i];
            c = new Case(key);
            // Each keyword is stored in lower, upper and first-letter-upper spellings. For padded
            // keys like " set ", uppercasing the first character leaves the space unchanged, so
            // the third put repeats the lowercase entry.
            replaceMap.put(c.getAllLowerCase(), sqlKeyFont + c.getAllLowerCase() + "</b></font>");
            replaceMap.put(c.getAllUpperCase(), sqlKeyFont + c.getAllUpperCase() + "</b></font>");
            replaceMap.put(c.getFirstUpperCase(), sqlKeyFont + c.getFirstUpperCase() + "</b></font>");
        }
    }

    /**
     * Datalog 构造函数
     */
    public DataLog() {
       
    }

    public DataLog(DataLogForm form) {
        super(form);
    }
    
    /**
     * 获得key值
     */
    public ArrayList getKeys(String sql) throws DataLogException {
        // Returns the column names of the first row in HashMap key order. The list is empty when
        // the query returns no rows or the SQL is blank.
        ArrayList al = execQuery(sql);
        ArrayList cols = new ArrayList();
        if(al.size()>0) {
            HashMap map = (HashMap)(al.get(0));
            Iterator i = map.keySet().iterator();
            while(i.hasNext()) {
                String key = (String)i.next();
                cols.add(key);
                System.out.println("key:"+key);
            }
        }
        return cols;
    }

    /**
     * 执行查询语句
     * @param sql
     * @return
     * @throws DataLogException
     */
    public ArrayList execQuery(String sql) throws DataLogException {
        ArrayList al = new ArrayList();
        // Null or blank SQL returns an empty list without touching the DAO.
        if (sql != null && !sql.trim().equals("")) {
            try {
                al = getDAO().multiResult(sql);
            } catch (DataLogDAOException te) {
                throw new DataLogException(te, "0004");
            } catch (ConnectionDAOException ce) {
                throw new DataLogException(ce, "0002");
            }
        }
        return al;
    }
    
    /**
     * 执行更新语句
     * @param sql
     * @throws DataLogException
     */
    public void execUpdate(String sql) throws DataLogException {
        try {
            // No blank check here: the SQL goes to the DAO as given.
            getDAO().runUpdateSql(sql);
        } catch (DataLogDAOException te) {
            throw new DataLogException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new DataLogException(ce, "0002");
        }
    }
    
    /**
     * 获得文件路径
     * @return
     * @throws DataLogException
     */
    public String getLogFilePath() throws DataLogException {
        Properties prop = new Properties();
        String logPath = "";
        InputStream in = null;
        try {
            in = this.getClass().getResourceAsStream("/resources/properties/LoggerResources.properties");
            prop.load(in);
            // Returns null when the properties file has no such key.
            logPath = prop.getProperty("log4j.appender.R.File");	
        } catch (IOException e) {
            throw new DataLogException(e.getMessage(), "0004"); 
        } finally {
            if (in != null) {
                try {
                    in.close();
                }catch (IOException e) {
                    throw new DataLogException(e.getMessage(), "0004");   
                }
            }
            prop.clear();
        }
        return logPath;
    }
    
    /**
     * 读文件并输出长字符串
     * @return
     * @throws DataLogException
     */
    public String getLog(String filePath) throws DataLogException { 
        StringBuffer sb = new StringBuffer();
        BufferedReader buf = null;
        try {
            // InputStreamReader without a charset decodes with the platform default.
            FileInputStream fis = new FileInputStream(filePath);
            InputStreamReader isr = new InputStreamReader(fis);
            buf = new BufferedReader(isr); 
            String c = null;  
            while((c = buf.readLine())!= null) {
                sb.append(c);
                // Every line, including the last, ends with "\n" whatever terminator the file
                // used.
                sb.append("\n");
            }   
        }  catch(IOException e){
            throw new DataLogException(e.getMessage(), "0004");
        } finally {
            if (buf != null) {
                try {
                    buf.close();
                } catch (IOException e) {
                    // 关闭失败不影响已读取的内容
                }
            }
        }
        // Escaping comes before highlighting so the font tags added by replace are not themselves
        // escaped.
        return replace(StringEscape.toESC(sb.toString()), replaceMap);
    }
    
    /**
     * 读文件并按页返回行列表
     * @return
     * @throws DataLogException
     */
    public ArrayList getLog(String filePath, int currPage, String pageSizeStr) throws DataLogException { 
        ArrayList returnAl = new ArrayList();
        // A null or blank page size, or a page below 1, yields an empty list before the file is
        // read. A non-numeric size throws NumberFormatException from Integer.valueOf.
        if(pageSizeStr == null || "".equals(pageSizeStr.trim()) || currPage <= 0) {
            return returnAl;
        }
        int pageSize = Integer.valueOf(pageSizeStr).intValue();
        ArrayList al = new ArrayList();
        //===========获取文件内容==================================================
        String logStr = getLog(filePath);
        // StringTokenizer skips empty tokens, so blank lines are not counted as page lines.
        StringTokenizer lineSt = new StringTokenizer(logStr,"\n");
        String line = "";
        while(lineSt.hasMoreTokens()) {
            line = lineSt.nextToken().trim();
            al.add(line);
        }
        //列表
        int start = (currPage-1)*pageSize;
        int end = Math.min(start+pageSize, al.size());
        if(start < end) {
            for (int i = start; i < end; i++) {
                returnAl.add(al.get(i));
            }
        }
        return returnAl;       
    }
    
    /**
     * 替换已知的出错记录中的关键字
     */
    public static String replace(String oldContent, HashMap map) {
        String product = oldContent;
        Iterator iterator = map.keySet().iterator();
        while (iterator.hasNext()) {
            String key = ((String) iterator.next());
            String replaceContent = (String) map.get(key);
            // replaceAll treats both the key and the replacement as regex syntax, so a "$" or "\"
            // in a replacement would be read specially.
            product = product.replaceAll(key, replaceContent);
        }
        return product;
    }
    
    
    public static void main(String[] args) {
        try{
            ArrayList al = new DataLog().getLog("C:\\EPB5.log",0,"1000");
            for (int i = 0; i < al.size(); i++) {
                System.out.println(i + "::::::::::"+al.get(i));
            }
        }catch (Exception e) {
        }
    }
}
