/*
 * Checks that CMClassicalFilenameReader splits a classical file name into its fields, rebuilds the
 * same name from them, and rejects malformed names.
 */
package es.ua.dlsi.im.corpus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class CMClassicalFilenameReaderTest {
	private final CMClassicalFilenameReader reader = new CMClassicalFilenameReader();

	@Test
	public void decodesAndEncodesASonata() throws Exception {
		ClassicalFilename sonata = reader.decodeFilename("sonata.num3-K.331.mid");
		assertEquals("sonata", sonata.getForm());
		assertEquals("3", sonata.getFormId());
		assertEquals("K", sonata.getCatalog());
		assertEquals("331", sonata.getCatalogId());
		assertEquals("mid", sonata.getExtension());
		assertEquals("sonata.num3-K.331.mid", sonata.encodeFilename());
	}

	@Test
	public void decodesMassPartTempoAndMovement() throws Exception {
		// A longer name adds a mass part, a tempo and a movement number, read from after MOV_.
		ClassicalFilename mass = reader.decodeFilename("mass.num2.kyrie-BWV.232-allegro.MOV_3.mid");
		assertEquals("kyrie", mass.getMassPart());
		assertEquals("allegro", mass.getTempo());
		assertEquals("3", mass.getPartId());
	}

	@Test
	public void malformedNamesThrow() {
		for (String name : new String[] {"sonata.num3-K.331.wav", "sonata.num3?.mid"}) {
			try {
				reader.decodeFilename(name);
				// fail throws an AssertionError, which is not an Exception, so the catch below
				// does not swallow it.
				fail(name);
			} catch (Exception expected) {
			}
		}
	}
}
