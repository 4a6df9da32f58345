/*
 * Exercises FileAttach from the console against the database behind FileAttachDAO, printing a
 * start line and then a success or failure line for each tested method. main builds the harness
 * and register() runs create, store and remove in that order, each on a new FileAttach over a
 * fresh form holding the same fileId and dataId values. The query and removeByFileId tests are not
 * called from register(), so they run only when invoked directly; they share the instance built in
 * the constructor and pass empty strings as IDs. Only FileAttachException is caught, so other
 * runtime errors end the run.
 */
package org.solvelor.application.console.fileattach;

import java.util.ArrayList;

import org.solvelor.application.console.fileattach.bean.FileAttachForm;
import org.solvelor.application.framework.base.test.ITest;

/**
*
* 描述： 附件管理系统主类 FileAttach.java 的方法测试
*
*/
public class FileAttachTest implements ITest {

     // <property area>
     private FileAttach fileattach = null;
     // <property area>

     /**
     * <b>constructor</b>  构造函数
     */
	public FileAttachTest() {

          super();

          // Shared instance with an empty form, used by the query and removeByFileId tests.
          fileattach = new FileAttach();

	}

     /**
     * <b>method</b>   方法注册.
     */
     public void register() {

          // All three use the same key values, so running them in this order means store and
          // remove address the values create wrote.
          this.create_TEST();
          this.store_TEST();
          this.remove_TEST();

	}

     // <method area>
     /**
     * <b>method</b>   create() 方法测试.
     */
     public void create_TEST(){

          System.out.println("\n[开始测试] FileAttach.create() 方法测试开始..");

          try {

               //构造对象
               FileAttachForm form = new FileAttachForm();
               
		// *******************************
               // * 以下处理与表单 Bean 关联的处理 *
               // *******************************

               form.setFileId("fileId");
		// Only these two fields are set; any other form field keeps whatever FileAttachForm
		// defaults to.
		form.setDataId("dataId");


               // This local variable hides the shared field, so the record operation runs on a
               // FileAttach built from this form.
               FileAttach fileattach = new FileAttach(form);
               fileattach.create();

               System.out.println("[测试成功] FileAttach.create() 方法测试结束！");

          } catch( FileAttachException te ) {

               // A failure is printed and the method returns normally, so register() continues
               // with the next test.
               System.out.println("[测试失败] FileAttach.create() 方法测试结束！" +
                       "\n" + te.toString()  );

          }


     }

     /**
     * <b>method</b>   store() 方法测试.
     */
     public void store_TEST(){

          System.out.println("\n[开始测试] FileAttach.store() 方法测试开始..");

          try {

               //构造对象
               FileAttachForm form = new FileAttachForm();
               
		// *******************************
               // * 以下处理与表单 Bean 关联的处理 *
               // *******************************

               form.setFileId("fileId");
		form.setDataId("dataId");


               FileAttach fileattach = new FileAttach(form);
               // Runs the DAO update for the same values that create_TEST set.
               fileattach.store();

               System.out.println("[测试成功] FileAttach.store() 方法测试结束！");

          } catch( FileAttachException te ) {

               System.out.println("[测试失败] FileAttach.store() 方法测试结束！" +
                       "\n" + te.toString()  );

          }



     }

     /**
     * <b>method</b>   remove() 方法测试.
     */
     public void remove_TEST(){

          System.out.println("\n[开始测试] FileAttach.remove() 方法测试开始..");

          try {

               //构造对象
               FileAttachForm form = new FileAttachForm();
               
		// *******************************
               // * 以下处理与表单 Bean 关联的处理 *
               // *******************************

               form.setFileId("fileId");
		form.setDataId("dataId");


               FileAttach fileattach = new FileAttach(form);
               // Last of the registered steps; it runs the DAO delete on the same values.
               fileattach.remove();

               System.out.println("[测试成功] FileAttach.remove() 方法测试结束！");

          } catch( FileAttachException te ) {

               System.out.println("[测试失败] FileAttach.remove() 方法测试结束！" +
                       "\n" + te.toString()  );

          }



     }


     /**
     * <b>method</b>   getAllFileAttach() 方法测试.
     */
     public void getAllFileAttach_TEST(){

          System.out.println("\n[开始测试] FileAttach.getAllFileAttach() 方法测试开始..");

          try {

               // Reads every row of the view and prints each form.
               ArrayList al = fileattach.getAllFileAttach();

               for (int i = 0; i < al.size(); i++) {

                    FileAttachForm fileattachForm = (FileAttachForm) al.get(i);

                    fileattachForm.allowNull(false); //设置非空为 false

                    System.out.println(fileattachForm.toString());

               }

               System.out.println("[测试成功] FileAttach.getAllFileAttach() 方法测试结束！");

          } catch( FileAttachException te ) {

               System.out.println("[测试失败] FileAttach.getAllFileAttach() 方法测试结束！" +
                       "\n" + te.toString()  );

          }



     }


     /**
     * <b>method</b>   getFileAttachByID() 方法测试.
     */
     public void getFileAttachByID_TEST(){

          System.out.println("\n[开始测试] FileAttach.getFileAttachByID() 方法测试开始..");

          try {

               // An empty ID produces the condition fileId = '', so only rows with that exact
               // value are returned.
               String fileId = "";
               ArrayList al = fileattach.getFileAttachByID(fileId);

               for (int i = 0; i < al.size(); i++) {

                    FileAttachForm fileattachForm = (FileAttachForm) al.get(i);

                    fileattachForm.allowNull(false); //设置非空为 false

                    System.out.println(fileattachForm.toString());

               }

               System.out.println("[测试成功] FileAttach.getFileAttachByID() 方法测试结束！");

          } catch( FileAttachException te ) {

               System.out.println("[测试失败] FileAttach.getFileAttachByID() 方法测试结束！" +
                       "\n" + te.toString()  );

          }



     }

     /**
     * <b>method</b>   getFilesByDataId() 方法测试.
     */
     public void getFilesByDataId_TEST(){

          System.out.println("\n[开始测试] FileAttach.getFilesByDataId() 方法测试开始..");

          try {

               // With an empty ID the query is built as dataId = '' and returns rows whose dataId
               // is exactly empty.
               String dataId = "";
               ArrayList al = fileattach.getFilesByDataId(dataId);

               for (int i = 0; i < al.size(); i++) {

                    FileAttachForm fileattachForm = (FileAttachForm) al.get(i);

                    fileattachForm.allowNull(false); //设置非空为 false

                    System.out.println(fileattachForm.toString());

               }

               System.out.println("[测试成功] FileAttach.getFilesByDataId() 方法测试结束！");

          } catch( FileAttachException te ) {

               System.out.println("[测试失败] FileAttach.getFilesByDataId() 方法测试结束！" +
                       "\n" + te.toString()  );

          }



     }

     /**
     * <b>method</b>   getFilesByDataId1() 方法测试.
     */
     public void getFilesByDataId1_TEST(){

          System.out.println("\n[开始测试] FileAttach.getFilesByDataId1() 方法测试开始..");

          try {

               String dataId = "";
               // Calls the two-argument overload, so both dataId and filepropid must equal the
               // empty string.
               String filepropid = "";
               ArrayList al = fileattach.getFilesByDataId(dataId,filepropid);

               for (int i = 0; i < al.size(); i++) {

                    FileAttachForm fileattachForm = (FileAttachForm) al.get(i);

                    fileattachForm.allowNull(false); //设置非空为 false

                    System.out.println(fileattachForm.toString());

               }

               System.out.println("[测试成功] FileAttach.getFilesByDataId1() 方法测试结束！");

          } catch( FileAttachException te ) {

               System.out.println("[测试失败] FileAttach.getFilesByDataId1() 方法测试结束！" +
                       "\n" + te.toString()  );

          }



     }

     /**
     * <b>method</b>   removeByFileId() 方法测试.
     */
     public void removeByFileId_TEST(){

          System.out.println("\n[开始测试] FileAttach.removeByFileId() 方法测试开始..");

          try {

               // Deletes any rows whose fileId is exactly the empty string.
               String fileId = "";
               fileattach.removeByFileId(fileId);

               System.out.println("[测试成功] FileAttach.removeByFileId() 方法测试结束！");

          } catch( FileAttachException te ) {

               System.out.println("[测试失败] FileAttach.removeByFileId() 方法测试结束！" +
                       "\n" + te.toString()  );

          }



     }

     /**
     * <b>method</b>   getFilesByUserIdDataId() 方法测试.
     */
     public void getFilesByUserIdDataId_TEST(){

          System.out.println("\n[开始测试] FileAttach.getFilesByUserIdDataId() 方法测试开始..");

          try {

               // Both values are empty strings here, so the query matches only rows whose dataId
               // and operid are empty.
               String dataId = "";
               String userId = "";
               ArrayList al = fileattach.getFilesByUserIdDataId(dataId,userId);

               for (int i = 0; i < al.size(); i++) {

                    FileAttachForm fileattachForm = (FileAttachForm) al.get(i);

                    fileattachForm.allowNull(false); //设置非空为 false

                    System.out.println(fileattachForm.toString());

               }

               System.out.println("[测试成功] FileAttach.getFilesByUserIdDataId() 方法测试结束！");

          } catch( FileAttachException te ) {

               System.out.println("[测试失败] FileAttach.getFilesByUserIdDataId() 方法测试结束！" +
                       "\n" + te.toString()  );

          }



     }


     // <method area>

     /**
     * <b>method</b>  测试方法入口
     * @param args String[]
     */
     public static void main(String[] args) {

          // Running this class directly performs only the three steps that register() lists.
          FileAttachTest fileattach = new FileAttachTest();

          fileattach.register();

	}

}
