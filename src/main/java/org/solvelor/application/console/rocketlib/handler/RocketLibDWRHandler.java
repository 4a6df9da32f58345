/*
 * Exposes create, store and remove for AJAX calls. Each call builds a new RocketLib from the form
 * it receives and invokes the matching operation, reporting success as true.
 */
package org.solvelor.application.console.rocketlib.handler;

import org.solvelor.application.console.rocketlib.RocketLib;
import org.solvelor.application.console.rocketlib.bean.RocketLibForm;

/**
 * <p>Title:型号/单发库与项目/软件型号，测试任务 关系 管理</p>
 * <p>Description:为AJAX提供的服务类</p>
 */
public class RocketLibDWRHandler {

    protected RocketLibForm form = null;
    /**
     * Replaced on every call; holds the object built for the latest request.
     */
    private RocketLib bo = null;

    /**
     * The RocketLib is built from the form passed to each call.
     */
    private RocketLib getBO(RocketLibForm form) {
        this.bo = new RocketLib(form);
        return bo;
    }

    public boolean create(RocketLibForm form) throws RocketLibHandlerException {

        // Never false on return: any exception is rethrown as RocketLibHandlerException carrying
        // only its toString, so callers see either true or an error.
        boolean flag = false;
        try {
            this.getBO(form).create();
            flag = true;
        } catch (Exception ex) {
            throw new RocketLibHandlerException(ex.toString());
        }
        return flag;
    }

    public boolean store(RocketLibForm form) throws RocketLibHandlerException {

        boolean flag = false;
        try {
            this.getBO(form).store();
            flag = true;
        } catch (Exception ex) {
            throw new RocketLibHandlerException(ex.toString());
        }
        return flag;
    }

    public boolean remove(RocketLibForm form) throws RocketLibHandlerException {

        boolean flag = false;
        try {
            this.getBO(form).remove();
            flag = true;
        } catch (Exception ex) {
            throw new RocketLibHandlerException(ex.toString());
        }
        return flag;
    }
}
