/*
 * Checks that the "Quitter" button ends the program by running this class's main in a separate JVM
 * and waiting for that process to exit with status 0.
 */
package torvirix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import torvirix.vues.TorviRixPanneau;

/**
 * "Quitter" met fin au programme : la fenetre est lancee dans une autre JVM, qui doit s'arreter
 * d'elle-meme apres le clic.
 */
class QuitterTest extends Ecran {

	public static void main(String[] args) throws Exception {
		TorviRixPanneau panneau = new TorviRixPanneau();
		// The bound method reference looks up the button at once on the main thread; only doClick
		// is queued on the Swing event thread.
		SwingUtilities.invokeLater(bouton(panneau.getDroiteContenu(), "Quitter")::doClick);
	}

	@Test
	void quitterArreteLeProgramme() throws Exception {
		// The child uses the same java binary and classpath, the test's home as user.home, and
		// this JVM's torvirix.version property; inheritIO sends its output to the test console.
		Process jvm = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
				"-cp", System.getProperty("java.class.path"), "-Duser.home=" + home,
				"-Dtorvirix.version=" + System.getProperty("torvirix.version"), QuitterTest.class.getName())
				.inheritIO().start();

		// waitFor returns false if the child is still running after 60 seconds.
		assertTrue(jvm.waitFor(60, TimeUnit.SECONDS), "le programme tourne encore");
		assertEquals(0, jvm.exitValue());
	}
}
