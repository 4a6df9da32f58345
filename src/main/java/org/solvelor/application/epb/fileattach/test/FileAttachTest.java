/*
 * Exercises the FileAttach query and removal methods by hand and prints the results to the
 * console. Every _TEST method shares one FileAttach built with the no-argument constructor. Each
 * method prints a start line, calls one FileAttach method and prints every returned
 * FileAttachForm. It then ends with a success line, or with a failure line plus the exception text
 * when FileAttachException is thrown. Nothing is asserted, so a run counts as passed whenever no
 * FileAttachException occurs.
 */
package org.solvelor.application.epb.fileattach.test;

import java.util.ArrayList;

import org.solvelor.application.epb.fileattach.FileAttach;
import org.solvelor.application.epb.fileattach.FileAttachException;
import org.solvelor.application.epb.fileattach.bean.FileAttachForm;
import org.solvelor.application.framework.base.test.ITest;

/**
 *
 * <p>Title: FileAttachTest</p>
 * <p>Description: FileAttach 附件管理逻辑实现类的测试类</p>
 */
public class FileAttachTest implements ITest {

    /**
     * Created once in the constructor and reused by every test method, so all of them run against
     * the same FileAttach instance.
     */
    private FileAttach fileAttach = null;

    /**
     * 初始化构造函数
     */
    public FileAttachTest() {
        // No form is passed here; only query and removal methods that take their own arguments are
        // called on this object.
        fileAttach = new FileAttach(); // 生成 FileAttach 实体对象
    }

    /**
     * 注册要测试的方法
     */
    public void register() {
    } // end register

    /**
     * 获得所有附件记录进行测试
     */
    public void getAllFileAttach_TEST() {
        System.out.println("\n[开始测试] fileAttach.getAllFileAttach() 方法测试开始..");

        FileAttachForm fileattachForm = null;

        // Only FileAttachException is caught; a list element that is not a FileAttachForm makes
        // the cast below throw ClassCastException, which leaves the method.
        try {
            // 执行所要测试的方法
            ArrayList al = fileAttach.getAllFileAttach(); // 获得一个容器
            // 显示这个容器的内容
            for (int i = 0; i < al.size(); i++) {
                // Elements come back as plain Object from the untyped ArrayList and are cast one
                // at a time; an empty list prints no rows and still reports success.
                fileattachForm = (FileAttachForm) al.get(i);
                fileattachForm.allowNull(false);
                System.out.println(fileattachForm.toString());
            }

            System.out.println("[测试成功] fileAttach.getAllFileAttach() 方法测试结束！");
        } catch (FileAttachException te) {
            System.out.println("[测试失败] fileAttach.getAllFileAttach() 方法测试结束！\n" +
                               te.toString());
        }
    } // end getAllFileAttach_TEST

    /**
     * 统计所有的附件
     */
    public void getAllFileAttachCount_TEST() {
        System.out.println("\n[开始测试] fileAttach.getAllFileAttachCount() 方法测试开始..");

        // The count is fetched while the message string is built, so a FileAttachException skips
        // both this line and the success line.
        try {
            // 执行所要测试的方法
            System.out.println("统计所有附件应用的结果为:" + fileAttach.getAllFileAttachCount());

            System.out.println("[测试成功] fileAttach.getAllFileAttachCount() 方法测试结束！");
        } catch (FileAttachException te) {
            System.out.println("[测试失败] fileAttach.getAllFileAttachCount() 方法测试结束！\n" +
                               te.toString());
        }
    } // end getAllFileAttachCount_TEST

    /**
     * 根据dataId,filepropid，获得存储着元数据所在表以及元数据Id的序列文件名
     * 通过解析文件名可以获得该文件所对应的元数据信息
     */
    public void getFilesByDataId_TEST() {
        System.out.println("\n[开始测试] FileAttach.getFilesByDataId() 方法测试开始..");

        FileAttachForm f = null;

        try {
            // 准备参数
            String dataId = "";
            // Both arguments are left empty; set them to real dataId and filepropid values to
            // inspect one record's files.
            String filepropid = "";

            // 执行所要的方法，获得一个容器
            ArrayList al = fileAttach.getFilesByDataId(dataId, filepropid);

            // 显示这个容器的内容
            for (int i = 0; i < al.size(); i++) {
                f = (FileAttachForm) al.get(i);
                f.allowNull(false);
                System.out.println(f.toString());
            }

            // Reached only when the query and every print above completed without a
            // FileAttachException.
            System.out.println(
                "[测试成功] FileAttach.getFilesByDataId() 方法测试结束！");
        } catch (FileAttachException te) {
            System.out.println("[测试失败] FileAttach.getFilesByDataId() 方法测试结束！\n" +
                               te.toString());
        }
    } // end getFilesByDataId_TEST

    /**
     * 通过fileId删除附件记录和物理附件
     */
    public void removeByFileId_TEST() {
        System.out.println("\n[开始测试] FileAttach.removeByFileId() 方法测试开始..");

        // Unlike the query tests this one changes data: a non-empty fileId here deletes that
        // attachment's record and file.
        try {

            // 准备参数
            String fileId = "";

            // 执行所要测试的方法
            fileAttach.removeByFileId(fileId);

            System.out.println(
                    "[测试成功] FileAttach.removeByFileId() 方法测试结束！");
        } catch (FileAttachException te) {
            System.out.println("[测试失败] FileAttach.removeByFileId() 方法测试结束！\n" +
                               te.toString());
        }
    } // end removeByFileId_TEST

    /**
     * 获得所有的附件记录，按UPLOADDATE倒序排列
     */
    public void getFileAttachOrderByUploaddate_TEST() {
        System.out.println("\n[开始测试] FileAttach.getFileAttachOrderByUploaddate() 方法测试开始..");

        FileAttachForm f = null;

        try {
            // 执行所要的方法，获得一个容器
            ArrayList al = fileAttach.getFileAttachOrderByUploaddate();

            // 显示这个容器的内容
            for (int i = 0; i < al.size(); i++) {
                // Rows print in the order the list holds them, which the method description gives
                // as upload date, newest first.
                f = (FileAttachForm) al.get(i);
                f.allowNull(false);
                System.out.println(f.toString());
            }

            System.out.println(
                    "[测试成功] FileAttach.getFileAttachOrderByUploaddate() 方法测试结束！");
        } catch (FileAttachException te) {
            System.out.println(
                    "[测试失败] FileAttach.getFileAttachOrderByUploaddate() 方法测试结束！\n" +
                    te.toString());
        }
    } // end getFileAttachOrderByUploaddate_TEST

    /**
     * 根据fileId获得附件记录
     */
    public void getFileAttachByFileId_TEST() {
        System.out.println("\n[开始测试] FileAttach.getFileAttachByFileId() 方法测试开始..");

        FileAttachForm f = null;

        // The lookup by a single fileId still returns a list, so the same print loop as the other
        // queries is used.
        try {
            // 准备参数
            String fileId = "";

            // 执行所要的方法，获得一个容器
            ArrayList al = fileAttach.getFileAttachByFileId(fileId);

            // 显示这个容器的内容
            for (int i = 0; i < al.size(); i++) {
                f = (FileAttachForm) al.get(i);
                f.allowNull(false);
                System.out.println(f.toString());
            }

            System.out.println(
                    "[测试成功] FileAttach.getFileAttachByFileId() 方法测试结束！");
        } catch (FileAttachException te) {
            System.out.println(
                    "[测试失败] FileAttach.getFileAttachByFileId() 方法测试结束！\n" +
                    te.toString());
        }
    } // end getFileAttachByFileId_TEST

    /**
     * 根据dataId，获得存储着元数据所在表以及元数据Id的序列文件名
     * 通过解析文件名可以获得该文件所对应的元数据信息
     */
    public void getFilesByDataId1_TEST() {
        System.out.println("\n[开始测试] FileAttach.getFilesByDataId1() 方法测试开始..");

        FileAttachForm f = null;

        // Despite the 1 in its name, this test calls the one-argument getFilesByDataId overload,
        // with no filepropid.
        try {
            // 准备参数
            String dataId = "";

            // 执行所要的方法，获得一个容器
            ArrayList al = fileAttach.getFilesByDataId(dataId);

            // 显示这个容器的内容
            for (int i = 0; i < al.size(); i++) {
                f = (FileAttachForm) al.get(i);
                f.allowNull(false);
                System.out.println(f.toString());
            }

            System.out.println(
                    "[测试成功] FileAttach.getFilesByDataId1() 方法测试结束！");
        } catch (FileAttachException te) {
            System.out.println("[测试失败] FileAttach.getFilesByDataId1() 方法测试结束！\n" +
                               te.toString());
        }
    } // end getFilesByDataId1_TEST

    /**
     * 根据userId,dataId，获得存储着元数据所在表以及元数据Id的序列文件名
     * 通过解析文件名可以获得该文件所对应的元数据信息
     */
    public void getFilesByUserIdDataId_TEST() {
        System.out.println("\n[开始测试] FileAttach.getFilesByUserIdDataId() 方法测试开始..");

        FileAttachForm f = null;

        try {
            // 准备参数
            String userId = "";
            // userId and dataId are both left empty and must be filled in to query one user's
            // files for a record.
            String dataId = "";

            // 执行所要的方法，获得一个容器
            ArrayList al = fileAttach.getFilesByUserIdDataId(userId, dataId);

            // 显示这个容器的内容
            for (int i = 0; i < al.size(); i++) {
                f = (FileAttachForm) al.get(i);
                f.allowNull(false);
                System.out.println(f.toString());
            }

            System.out.println(
                    "[测试成功] FileAttach.getFilesByUserIdDataId() 方法测试结束！");
        } catch (FileAttachException te) {
            System.out.println("[测试失败] FileAttach.getFilesByUserIdDataId() 方法测试结束！\n" +
                               te.toString());
        }
    } // end getFilesByUserIdDataId_TEST


    /**
     * Only constructs the test object and calls register, whose body is empty, so each _TEST
     * method has to be called directly.
     */
    public static void main (String[] args) {
        new FileAttachTest().register();
    } // end main

} // end class FileAttachTest
