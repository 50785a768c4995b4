/*
 * Turns a file name into a ClassicalFilename by running its text through the cmacademic lexer, a
 * token stream and the parser's filename rule, starting either from a File's bare name or from a
 * plain string.
 */
package es.ua.dlsi.im.corpus;

import es.ua.dlsi.im.corpus.antlr.cmacademicLexer;
import es.ua.dlsi.im.corpus.antlr.cmacademicParser;

import java.io.File;

import org.antlr.runtime.ANTLRStringStream;
import org.antlr.runtime.CommonTokenStream;

public class CMClassicalFilenameReader {

	public ClassicalFilename decodeFilename(File file) throws Exception {
		return decodeFilename(file.getName());
	}
	
	public ClassicalFilename decodeFilename(String filename) throws Exception {
		try {
			ANTLRStringStream input = new ANTLRStringStream(filename);
	        cmacademicLexer lexer = new cmacademicLexer(input);
	        CommonTokenStream tokens = new CommonTokenStream(lexer);
	        cmacademicParser parser = new cmacademicParser(tokens);
			return parser.filename();
		} catch (RuntimeException e) {
			// Runtime errors from the lexer or parser are printed, then rethrown as a checked
			// Exception that keeps only the original's toString text.
			e.printStackTrace();
			throw new Exception(e.toString());
		}
	}
}
