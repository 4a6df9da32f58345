package org.solvelor.application.epb.logadtapp.bean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jdom.Document;
import org.jdom.Element;

/**
 * Reads the LOGADTAPP entries of a log backup document (the ROOT document that
 * VisitXMLForm(al, al_logAdtApp) builds) back into LogAdtAppForm objects.
 **/
public class LogAdtAppXMLForm{
	private ArrayList al = null;
	private Document doc = null;

	/**
	 * Keeps the given document itself, not a copy; al stays null until toArrayList is called.
	 */
	public LogAdtAppXMLForm(Document jdom) throws LogAdtAppXMLFormException{
		this.doc = jdom;
	}

	/**
	 * Rebuilds the list from doc on every call and caches it in al, replacing any earlier list.
	 */
	public ArrayList toArrayList(){
		this.al = XMLToAl(this.doc);
		return this.al;
	}

	/**
	 * 将JDOM document转换为ArrayList
	 **/
	private ArrayList XMLToAl(Document tempDoc) {
		ArrayList tempAl = new ArrayList();
		// One LogAdtAppForm per LOGADTAPP child of the root, with the twelve fields that
		// VisitXMLForm writes; a field whose child element is absent is set to null.
		List items = tempDoc.getRootElement().getChildren("LOGADTAPP");
		for(Iterator iterator = items.iterator(); iterator.hasNext(); ){
			Element item = (Element)iterator.next();
			LogAdtAppForm form = new LogAdtAppForm();
			form.setActionName(item.getChildText("ACTIONNM"));
			form.setActiondesc(item.getChildText("ACTIONDESC"));
			form.setActionid(item.getChildText("ACTIONID"));
			form.setActionkeyword(item.getChildText("ACTIONKEYWORD"));
			form.setActionlevelName(item.getChildText("ACTIONLEVELNM"));
			form.setActionlevelid(item.getChildText("ACTIONLEVELID"));
			form.setActiontime(item.getChildText("ACTIONTIME"));
			form.setAdtresid(item.getChildText("ADTRESID"));
			form.setLogadtid(item.getChildText("LOGADTID"));
			form.setOperstat(item.getChildText("OPERSTAT"));
			form.setRcdid(item.getChildText("RCDID"));
			form.setResnm(item.getChildText("RESNM"));
			tempAl.add(form);
		}
		return tempAl;
	}
}
