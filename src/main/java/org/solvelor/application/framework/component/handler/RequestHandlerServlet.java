package org.solvelor.application.framework.component.handler;

import java.io.IOException;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.solvelor.application.framework.log.Logger;

/**
 * The front controller, mapped to *.do: /<family>/<module>/<HandlerClass>.do runs the handler
 * org.solvelor.application.<family>.<module>.handler.<HandlerClass>, then redirects to its next
 * page, also when processRequest threw (the handlers set the error page first).
 */
public class RequestHandlerServlet extends HttpServlet {
	private static final long serialVersionUID = 1L;

	protected void service(HttpServletRequest request, HttpServletResponse response) throws IOException {
		String path = request.getServletPath();
		if (!path.matches("/\\w+/\\w+/\\w+\\.do")) {
			response.sendError(HttpServletResponse.SC_NOT_FOUND);
			return;
		}
		String[] parts = path.substring(1, path.length() - 3).split("/");
		RequestHandler handler;
		try {
			Class handlerClass = Class.forName("org.solvelor.application." + parts[0] + "." + parts[1] + ".handler." + parts[2]);
			if (!RequestHandler.class.isAssignableFrom(handlerClass)) {
				response.sendError(HttpServletResponse.SC_NOT_FOUND);
				return;
			}
			handler = (RequestHandler) handlerClass.newInstance();
		} catch (ClassNotFoundException e) {
			response.sendError(HttpServletResponse.SC_NOT_FOUND);
			return;
		} catch (Exception e) {
			throw new IOException(e.toString());
		}
		try {
			handler.processRequest(request);
		} catch (Exception e) {
			Logger.write(Logger.LOG_LEVEL_INFO, e);
		}
		// A CR or LF that a handler copied from the request into its next page is left out of the Location header.
		response.sendRedirect(handler.getNextPage().replace("\r", "").replace("\n", ""));
	}
}
