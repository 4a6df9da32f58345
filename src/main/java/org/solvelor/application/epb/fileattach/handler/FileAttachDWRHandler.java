package org.solvelor.application.epb.fileattach.handler;

import org.solvelor.application.epb.fileattach.FileAttach;
import org.solvelor.application.epb.fileattach.bean.FileAttachForm;

/**
 *
 * <p>Title: FileAttachDWRHandler</p>
 * <p>Description: 附件信息表的DWR处理类</p>
 */
public class FileAttachDWRHandler {
    /**
     * Never assigned in this class; each method works from the form passed to it instead.
     */
    protected FileAttachForm form = null;
    private FileAttach bo = null;

    /**
     * 返回一个附件对象实例，每次以传入的表单创建。
     * @param form FileAttachForm
     * @return FileAttach
     */
    private FileAttach getBO(FileAttachForm form) {
        bo = new FileAttach(form);

        return bo;
    } // end getBO

    /**
     * 新增附件
     * @param form FileAttachForm
     * @throws FileAttachHandlerException
     */
    public boolean create(FileAttachForm form) throws
        FileAttachHandlerException {

        boolean flag = false;

        try {
            getBO(form).create();
            // Set only after the call returns, so the method either returns true or throws; it
            // never returns false.
            flag = true;
        } catch (Exception e) {
            // The one-argument constructor is used, so only the message text is passed on, with no
            // message code.
            throw new FileAttachHandlerException(e.toString());
        }

        return flag;
    } // end create

    /**
     * 更新附件
     * @param form FileAttachForm
     * @throws FileAttachHandlerException
     */
    public boolean store(FileAttachForm form) throws
        FileAttachHandlerException {

        boolean flag = false;

        try {
            getBO(form).store();
            flag = true;
        } catch (Exception e) {
            throw new FileAttachHandlerException(e.toString());
        }

        return flag;
    } // end store

    /**
     * 删除附件
     * @param form FileAttachForm
     * @throws FileAttachHandlerException
     */
    public boolean remove(FileAttachForm form) throws
        FileAttachHandlerException {

        boolean flag = false;

        try {
            getBO(form).remove();
            flag = true;
        } catch (Exception e) {
            throw new FileAttachHandlerException(e.toString());
        }

        return flag;
    } // end remove
} // end class
