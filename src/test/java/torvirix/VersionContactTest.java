/*
 * Covers the version check made at start-up and the contact page reached from the menu. The
 * published version is written to version.txt in the test home, and the torvirix.version property
 * points at that file's URI. A newer version must raise a dialog; the same version or a missing
 * file must not.
 */
package torvirix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

import torvirix.vues.TorviRixPanneau;

/**
 * Verification de la version au lancement, et page contact ouverte par le menu
 */
class VersionContactTest extends Ecran {

	private void versionPubliee(String version) throws Exception {
		// The version is followed by a newline, as a one-line text file would end.
		Path fichier = Files.writeString(home.resolve("version.txt"), version + "\n");
		System.setProperty("torvirix.version", fichier.toUri().toString());
	}

	@Test
	void versionPlusRecenteAnnonceeAuLancement() throws Exception {
		versionPubliee("1.10");
		// The launch runs as a Future so the test can close the version dialog before it
		// completes.
		Future<TorviRixPanneau> lancement = lancer();

		String dialogue = fermerDialogue();
		assertTrue(dialogue.startsWith("Nouvelle version | Une nouvelle version de TorviRix est disponible : la version 1.10"), dialogue);
		// Waits up to 30 seconds for the launch to finish once the dialog is gone.
		lancement.get(30, TimeUnit.SECONDS);
	}

	@Test
	void memeVersionOuSansReponseRienNEstAffiche() throws Exception {
		versionPubliee("1.0");
		demarrer();
		assertTrue(sansDialogue());
		fermerTout();

		// absent.txt is never written, so reading the version fails; the window must still open on
		// the login page with no dialog.
		System.setProperty("torvirix.version", home.resolve("absent.txt").toUri().toString());
		assertEquals("connexion", demarrer().getPageCourante());
		assertTrue(sansDialogue());
	}

	@Test
	void boutonContactOuvreLaPageContactAvantEtApresConnexion() throws Exception {
		TorviRixPanneau panneau = demarrer();
		cliquer(bouton(panneau.getContentPane(), "contact"));
		assertEquals("contact", panneau.getPageCourante());
		assertTrue(textes(panneau).contains("Renseignez le formulaire pour nous contacter."));

		// Returns to the login form first, since connecter works from that page.
		cliquer(bouton(panneau.getContentPane(), "connexion"));
		connecter(panneau, "demo", "demo1234", false);
		cliquer(bouton(panneau.getContentPane(), "contact"));
		// The page id is "contact" while the window title reads "Nous Contacter - TorviRix".
		assertEquals("Nous Contacter - TorviRix", panneau.getTitle());
		assertTrue(textes(panneau).contains("Renseignez le formulaire pour nous contacter."));
	}
}
