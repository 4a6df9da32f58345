/*
 * Passes create, store and remove calls on a Config business object through to it, and turns any
 * failure into a ConfigHandlerException that carries the original exception's text. getBO keeps
 * one Config per form instance and builds a new one only when none exists yet or a different form
 * object arrives. Each public method returns true on success and throws on failure, so false is
 * never returned.
 */
package org.solvelor.application.epb.config.handler;

import org.solvelor.application.epb.config.Config;
import org.solvelor.application.epb.config.bean.ConfigForm;

/**
 * @description Config DWR的Handler
 *
 */

public class ConfigDWRHandler {

    protected ConfigForm form = null;

    private Config bo = null;

    /**
     * 获得Config的BO
     *
     * @param form
     * @return
     */
    private Config getBO(ConfigForm form) {
        // The check uses identity (!=), so a form that equals the cached one but is a separate
        // object still forces a new Config.
        if (bo == null || this.form != form) {
            this.form = form;
            bo = new Config(form);
        }
        return bo;
    }

    /**
     * 添加Config
     *
     * @param form
     * @return
     * @throws ConfigHandlerException
     */
    public boolean create(ConfigForm form) throws ConfigHandlerException {
        boolean flag = false;
        try {
            this.getBO(form).create();
            flag = true;
        } catch (Exception e) {

            // Only e.toString() is passed on, so callers see the original class name and message
            // but not its stack.
            throw new ConfigHandlerException(e.toString());
        }
        // This is reached only after the call succeeds, so the result is true.
        return flag;

    }

    /**
     * 更新Config
     *
     * @param form
     * @return
     * @throws ConfigHandlerException
     */
    public boolean store(ConfigForm form) throws ConfigHandlerException {

        boolean flag = false;
        try {
            this.getBO(form).store();
            flag = true;
        } catch (Exception e) {

            throw new ConfigHandlerException(e.toString());
        }
        return flag;

    }

    /**
     * 删除Config
     *
     * @param form
     * @return
     * @throws ConfigHandlerException
     */
    public boolean remove(ConfigForm form) throws ConfigHandlerException {

        boolean flag = false;
        try {
            this.getBO(form).remove();
            flag = true;
        } catch (Exception e) {

            throw new ConfigHandlerException(e.toString());
        }
        return flag;
    }

}
