/*
 * Tests the sms sending page, the history, the credits and the live character counter against the
 * service from Ecran. Sends either go through the Nouveau sms form or straight through the API.
 * Results are read back from the footer, the history table and the texts of the content area. The
 * deferred-send tests check where the date widgets are placed and what value they encode, both
 * when they appear and when they are removed again.
 */
package torvirix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextPane;

import org.junit.jupiter.api.Test;

import torvirix.vues.PageEnvoyer;
import torvirix.vues.TorviRixPanneau;

/**
 * Envoi d'un sms, immediat ou differe, puis historique et credits
 */
class EnvoiTest extends Ecran {

	/**
	 * Opens the page from its menu button and returns it.
	 */
	private PageEnvoyer pageEnvoyer(TorviRixPanneau panneau) {
		return page(panneau, "Nouveau sms", PageEnvoyer.class);
	}

	/**
	 * Converts each cell with String.valueOf, so a null cell becomes the text "null".
	 */
	private static List<String> ligne(JTable table, int row) {
		List<String> cellules = new ArrayList<>();
		for (int col = 0; col < table.getColumnCount(); col++) {
			cellules.add(String.valueOf(table.getValueAt(row, col)));
		}
		return cellules;
	}

	@Test
	void smsFlashAUnContactChoisiArriveDansLHistoriqueEtBaisseLesCredits() throws Exception {
		TorviRixPanneau panneau = connecte();
		panneau.getApi().apiAddContact("0612345678", "Paul", "", "");
		PageEnvoyer page = pageEnvoyer(panneau);

		List<String> expediteurs = new ArrayList<>();
		for (int i = 0; i < page.getChoixExpediteur().getItemCount(); i++) {
			expediteurs.add(page.getChoixExpediteur().getItemAt(i).toString());
		}
		// The service account starts with these two senders.
		assertEquals(List.of("Sms Pas Cher", "Boutique"), expediteurs);

		surEdt(() -> {
			// Index 1 selects the contact added above, as the destination number checked next
			// confirms.
			page.getChoixContact().setSelectedIndex(1);
			page.getTextMessage().setText("Rendez-vous à 18 h");
			page.getChoixMode().setSelectedItem("Flash");
		});
		assertEquals("0612345678", page.getDestinataire());
		cliquer(page.getBouttonEnvoyer());

		assertEquals("Sms envoyé | Votre sms a bien été envoyé.", fermerDialogue());
		// One sms costs one credit: the account goes from 20 (see messageVideEstRefuse) to 19.
		assertEquals("Identifiant : demo | Crédits : 19", footer(panneau));

		cliquer(bouton(panneau.getContentPane(), "Historique"));
		JTable table = tableau(panneau);
		assertEquals(1, table.getRowCount());
		assertEquals("Paul", table.getValueAt(0, 0));
		assertEquals("Flash", table.getValueAt(0, 1));
		assertEquals("Envoyé", table.getValueAt(0, 2));
		// Column 10 is read through the model index, and its value holds the message wrapped in
		// html.
		assertEquals("<html>Rendez-vous à 18 h</html>", table.getModel().getValueAt(0, 10));
		assertTrue(textes(panneau).contains("Vous avez un message dans votre historique."));

		cliquer(bouton(panneau.getContentPane(), "Crédits"));
		assertTrue(textes(panneau).get(0).startsWith("Vous disposez actuellement de 19 sur votre compte."));
	}

	@Test
	void envoiDiffereAfficheLeCalendrierEtPorteLaDateEtLHeure() throws Exception {
		TorviRixPanneau panneau = connecte();
		PageEnvoyer page = pageEnvoyer(panneau);
		// Captured before switching mode, because deferred mode lays the date widgets out at this
		// height.
		int top = page.getChoixModeTopNormal();

		// Index 1 is deferred sending. The calendar and the hour box take the top row, the mode
		// box moves down 30 pixels, and the send button ends at least 52 pixels below.
		surEdt(() -> page.getChoixEmission().setSelectedIndex(1));
		assertEquals(panneau.getDroiteContenu(), page.getCalendrier().getParent());
		assertEquals(top, page.getCalendrier().getY());
		assertEquals(24, page.getChoixDateHeure().getItemCount());
		// The minutes run from 00 to 59, so item 59 reads "59".
		assertEquals("59", page.getChoixDateMinute().getItemAt(59));
		assertEquals(top, page.getChoixDateHeure().getY());
		assertEquals(top + 30, page.getChoixMode().getY());
		assertTrue(page.getBouttonEnvoyer().getY() >= top + 52);

		Calendar date = new GregorianCalendar(2027, Calendar.MARCH, 5, 9, 7);
		surEdt(() -> {
			page.getCalendrier().setDate(date.getTime());
			page.getChoixDateHeure().setSelectedIndex(9);
			page.getChoixDateMinute().setSelectedIndex(7);
			page.getTextDestinataire().setText("0677889900");
			page.getTextMessage().setText("Joyeux anniversaire");
		});
		// The encoded date is the chosen local day, hour and minute in epoch seconds, cast to int.
		assertEquals((int) (date.getTimeInMillis() / 1000), page.getChoixDateFormat());
		cliquer(page.getBouttonEnvoyer());
		fermerDialogue();

		cliquer(bouton(panneau.getContentPane(), "Historique"));
		JTable table = tableau(panneau);
		// With no contact matching the typed number, the history shows the number itself. A
		// deferred sms is "En attente", and its date is in dd/MM/yyyy form.
		assertEquals(List.of("0677889900", "Normal", "En attente", "05/03/2027"), ligne(table, 0).subList(0, 4));
	}

	@Test
	void retourALEnvoiImmediatRemetLaPage() throws Exception {
		TorviRixPanneau panneau = connecte();
		PageEnvoyer page = pageEnvoyer(panneau);
		int boutonY = page.getBouttonEnvoyer().getY();

		surEdt(() -> page.getChoixEmission().setSelectedIndex(1));
		// Switching back to index 0 must detach the calendar and the hour box and restore the
		// earlier positions. It must also reset the encoded date to 0.
		surEdt(() -> page.getChoixEmission().setSelectedIndex(0));

		assertNull(page.getCalendrier().getParent());
		assertNull(page.getChoixDateHeure().getParent());
		assertEquals(page.getChoixModeTopNormal(), page.getChoixMode().getY());
		assertEquals(boutonY, page.getBouttonEnvoyer().getY());
		assertEquals(0, page.getChoixDateFormat());
	}

	@Test
	void messageVideEstRefuse() throws Exception {
		TorviRixPanneau panneau = connecte();
		PageEnvoyer page = pageEnvoyer(panneau);
		surEdt(() -> page.getTextDestinataire().setText("0612345678"));
		cliquer(page.getBouttonEnvoyer());

		assertEquals("Erreur d'identification | Le message est obligatoire.", fermerDialogue());
		// A refused send leaves the credits untouched.
		assertEquals("Identifiant : demo | Crédits : 20", footer(panneau));
	}

	@Test
	void suppressionDansLHistoriqueApresConfirmation() throws Exception {
		TorviRixPanneau panneau = connecte();
		// Two sms are sent through the API; deleting row 0 must leave only the second one.
		panneau.getApi().apiSendSms("0612345678", "0", "Premier", 0, 1);
		panneau.getApi().apiSendSms("0612345679", "0", "Second", 0, 1);
		cliquer(bouton(panneau.getContentPane(), "Historique"));
		JTable table = tableau(panneau);

		cliquerCellule(table, 0, 4);
		assertEquals("Supprimer un message | Souhaitez-vous vraiment supprimer ce message ?",
				fermerDialogue(JOptionPane.YES_OPTION));

		JTable rechargee = tableau(panneau);
		assertEquals(1, rechargee.getRowCount());
		assertEquals("0612345679", rechargee.getValueAt(0, 0));
		assertTrue(textes(panneau).contains("Vous avez un message dans votre historique."));
	}

	@Test
	void caracteresRestantsAuxBornesDuPremierSms() throws Exception {
		TorviRixPanneau panneau = connecte();
		PageEnvoyer page = pageEnvoyer(panneau);
		// The counter line is the JTextPane placed at y = 195.
		JTextPane ligneInfos = trouver(panneau.getDroiteContenu(), JTextPane.class, t -> t.getY() == 195);
		List<String> infos = new ArrayList<>();
		// These lengths bracket the 160-character limit of a single sms. At 161 characters the
		// text spans two parts of 153, which leaves 2 × 153 − 161 = 145 characters.
		for (int longueur : new int[] {159, 160, 161}) {
			surEdt(() -> {
				page.getTextMessage().setText("a".repeat(longueur));
				// setText fires no key event, so a KEY_RELEASED is dispatched by hand to run the
				// page's key handling.
				page.getTextMessage().dispatchEvent(new KeyEvent(page.getTextMessage(), KeyEvent.KEY_RELEASED,
						System.currentTimeMillis(), 0, KeyEvent.VK_A, 'a'));
			});
			infos.add(ligneInfos.getText());
		}

		assertEquals(List.of("1 caractère restant sur votre 1er message",
				"0 caractère restant sur votre 1er message",
				"145 caractères restants sur votre 2ème message"), infos);
	}
}
