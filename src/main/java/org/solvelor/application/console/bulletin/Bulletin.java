/*
 * Bulletin business object that changes only the listing. getAllBulletin asks the DAO for
 * bulletins by condition, sorted by bctime descending. Errors map to the same 0004 and 0002 codes
 * as in BaseBulletin.
 */
package org.solvelor.application.console.bulletin;

import java.util.ArrayList;

import org.solvelor.application.console.bulletin.bean.BulletinForm;
import org.solvelor.application.console.bulletin.dao.BulletinDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class Bulletin extends BaseBulletin {
  public Bulletin() {
  }

  public Bulletin(BulletinForm form) {
    super(form);
  }

  public ArrayList getAllBulletin() throws BulletinException {
    StringBuffer sb = new StringBuffer();
    // Each fragment starts with a space, so the words stay apart once joined: " ORDER BY bctime
    // DESC ".
    sb.append(" ORDER BY");
    sb.append(" bctime DESC ");

    try {
      return getDAO().getBulletinByCond(sb.toString());
    }
    catch (BulletinDAOException te) {
      throw new BulletinException(te, "0004");
    }
    catch (ConnectionDAOException ce) {
      throw new BulletinException(ce, "0002");
    }
  }

}
