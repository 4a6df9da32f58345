/*
 * Reads a bundled Oracle SQL script from the classpath and returns its text with the caller's
 * tablespace name filled in.
 */
package org.solvelor.application.console.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class SqlCreator {
    public SqlCreator() {
    }
    
    public String process(String tablespace){
        InputStream in=null;
        ByteArrayOutputStream os=new ByteArrayOutputStream();
        String s="";
        try{
            // If the resource is absent, in is null and the read below throws; the catch prints it
            // and the method returns an empty string.
            in=this.getClass().getResourceAsStream("/resources/sql/ADM_ORACLE.sql");
            int length=0;
            byte[] buffer = new byte[1];
            while ((length = in.read(buffer)) != -1) {                    
                os.write(buffer);
                buffer=new byte[1];
            }            
            // Decodes the collected bytes using the platform default charset.
            s=os.toString();
            // the script uses TRUNK as a placeholder for the tablespace name
            s=s.replace("TRUNK",tablespace);
            os.flush();
            os.close();
            in.close();
        }catch(Exception ie){
            ie.printStackTrace();
        }
        return s;
    }
    public static void main(String[] args) {
    }
}
