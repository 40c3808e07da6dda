package torvirix.controlers;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import torvirix.vues.PageContacts;
import torvirix.vues.TorviRixPanneau;

/**
 * Controleur de la page contacts : ouverture de la popup d'ajout, validation de l'ajout et de la
 * modification.
 */
public class ControleurContacts implements ActionListener {

	private PageContacts page;
	private TorviRixPanneau panneau;

	public ControleurContacts(PageContacts page, TorviRixPanneau panneau) {
		this.page = page;
		this.panneau = panneau;
	}

	public void actionPerformed(ActionEvent e) {
		boolean valide = false;

		if (e.getActionCommand().equals("ajoutContact")) {
			page.openPopUpAdd();
		}
		else if (e.getActionCommand().equals("validerContactAdd")) {
			valide = panneau.getApi().apiAddContact(page.getPopUpNumero(), page.getPopUpInformation(),
					page.getPopUpDateNaissance(), page.getPopUpGroupe());
		}
		else if (e.getActionCommand().equals("validerContactEdit")) {
			valide = panneau.getApi().apiEditContact(page.getEditContactId(), page.getPopUpNumero(),
					page.getPopUpInformation(), page.getPopUpDateNaissance(), page.getPopUpGroupe());
		}

		// Fermeture de la popup et rechargement de la page
		if (valide) {
			page.getPopUp().closePopUp();
			panneau.setPageCourante("contacts-");
			panneau.setPage("contacts");
		}
	}
}
