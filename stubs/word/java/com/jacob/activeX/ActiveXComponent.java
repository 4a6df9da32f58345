// Stand-in for Word over COM (the JACOB bridge, which cannot be had here): not part of the application.
package com.jacob.activeX;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.mail.Session;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.poi.hwpf.HWPFDocument;
import org.apache.poi.hwpf.converter.WordToHtmlConverter;

import com.jacob.com.ComFailException;
import com.jacob.com.Dispatch;
import com.jacob.com.Variant;

/**
 * Word.Application: its Documents open a Word 97-2003 document (read with POI's HWPF), which saves
 * as a web archive (SaveAs format 9: a MIME HTML message whose HTML is POI's rendering of the
 * document) and closes; Quit closes the documents still open. Its other members are inert.
 */
public class ActiveXComponent extends Dispatch {
	private static final int WD_FORMAT_WEB_ARCHIVE = 9;

	private final Documents documents = new Documents();

	/**
	 * Unlike JACOB, which creates any registered COM object by its ProgID, this stub accepts only
	 * Word.Application and throws for any other name.
	 */
	public ActiveXComponent(String progId) {
		if (!"Word.Application".equals(progId)) {
			throw new ComFailException("Can't create the object " + progId + ": only Word.Application stands in");
		}
	}

	/**
	 * Properties set here, such as Visible, change nothing in this stub, unlike Word, where they
	 * take effect.
	 */
	public void setProperty(String name, Variant value) {
		act(name, value);
	}

	public Variant getProperty(String name) {
		return act(name);
	}

	public Variant invoke(String name, Variant arg) {
		return act(name, arg);
	}

	protected Variant act(String name, Object... args) {
		if ("Documents".equals(name)) {
			return new Variant(documents);
		}
		if ("Quit".equals(name)) {
			while (!documents.open.isEmpty()) {
				documents.open.get(0).act("Close");
			}
		}
		return super.act(name, args);
	}

	private static class Documents extends Dispatch {
		private final List<Document> open = new ArrayList<Document>();

		protected Variant act(String name, Object... args) {
			if (!"Open".equals(name)) {
				return super.act(name, args);
			}
			String path = String.valueOf(args[0]);
			try (InputStream in = new FileInputStream(path)) {
				Document document = new Document(this, new HWPFDocument(in));
				open.add(document);
				return new Variant(document);
			} catch (Exception e) {
				throw new ComFailException("Word could not open " + path + ": " + e);
			}
		}
	}

	private static class Document extends Dispatch {
		private final Documents documents;
		private HWPFDocument word;

		Document(Documents documents, HWPFDocument word) {
			this.documents = documents;
			this.word = word;
		}

		protected Variant act(String name, Object... args) {
			if (word == null) {
				throw new ComFailException("The document is closed");
			}
			if ("Close".equals(name)) {
				word = null;
				documents.open.remove(this);
			} else if ("SaveAs".equals(name)) {
				saveAs(String.valueOf(args[0]), ((Number) args[1]).intValue());
			}
			return super.act(name, args);
		}

		private void saveAs(String name, int format) {
			// Word's SaveAs writes many formats, while this stub throws for every format but the
			// web archive (9).
			if (format != WD_FORMAT_WEB_ARCHIVE) {
				throw new ComFailException("SaveAs format " + format + ": the stand-in saves web archives (9) only");
			}
			if (new File(name).getName().indexOf('.') < 0) {
				name += ".mht";
			}
			try (OutputStream out = new FileOutputStream(name)) {
				WordToHtmlConverter converter = new WordToHtmlConverter(DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument());
				converter.processDocument(word);
				Transformer transformer = TransformerFactory.newInstance().newTransformer();
				transformer.setOutputProperty(OutputKeys.METHOD, "html");
				transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
				ByteArrayOutputStream html = new ByteArrayOutputStream();
				transformer.transform(new DOMSource(converter.getDocument()), new StreamResult(html));
				MimeBodyPart page = new MimeBodyPart();
				page.setText(html.toString("UTF-8"), "UTF-8", "html");
				MimeMultipart related = new MimeMultipart("related");
				related.addBodyPart(page);
				MimeMessage archive = new MimeMessage((Session) null);
				archive.setContent(related);
				archive.saveChanges();
				archive.writeTo(out);
			} catch (Exception e) {
				throw new ComFailException("Word could not save " + name + ": " + e);
			}
		}
	}
}
