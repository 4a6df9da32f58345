/*
 * Exposes create, store and remove of a postil record as boolean calls that each take a
 * PostilForm. Every call builds a new Postil around the given form through getBO, runs the
 * matching operation and returns true. Any exception is rethrown as PostilHandlerException
 * carrying only the original exception's text, so no message code travels with it.
 */
package org.solvelor.application.epb.postil.handler;

import org.solvelor.application.epb.postil.Postil;
import org.solvelor.application.epb.postil.bean.PostilForm;

public class PostilDWRHandler
 {

  // 基础 PostilForm 对象
  protected PostilForm form        = null;

  private Postil         bo        = null;

  /**
   * 获取操作 Postil BO 实体，每次以传入的 PostilForm 创建
   * 
   * @param recform
   * @return
   */
  private Postil getBO(PostilForm recform) {
    // The bo field is overwritten on every call, so it only holds the Postil of the latest
    // operation.
    bo = new Postil(recform);

    return bo;
  }

  public boolean create(PostilForm recform) throws PostilHandlerException {

    boolean flag = false;

    try {
      getBO(recform).create();

      flag = true;
    } catch (Exception e) {
      throw new PostilHandlerException(e.toString());
    }

    // flag becomes true only after the operation returns, so the method either returns true or
    // throws.
    return flag;
  }

  public boolean store(PostilForm recform) throws PostilHandlerException {

    boolean flag = false;

    try {
      getBO(recform).store();

      flag = true;
    } catch (Exception e) {
      throw new PostilHandlerException(e.toString());
    }

    return flag;
  }

  public boolean remove(PostilForm recform) throws PostilHandlerException {

    boolean flag = false;

    try {
      getBO(recform).remove();

      flag = true;
    } catch (Exception e) {
      throw new PostilHandlerException(e.toString());
    }

    return flag;
  }

}
