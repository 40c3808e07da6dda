package torvirix.controlers;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import torvirix.vues.PageGroupes;
import torvirix.vues.TorviRixPanneau;

/**
 * Controleur de la page groupes : ouverture de la popup d'ajout, validation de l'ajout et de la
 * modification.
 */
public class ControleurGroupes implements ActionListener {

	private PageGroupes page;
	private TorviRixPanneau panneau;

	public ControleurGroupes(PageGroupes page, TorviRixPanneau panneau) {
		this.page = page;
		this.panneau = panneau;
	}

	public void actionPerformed(ActionEvent e) {
		boolean valide = false;

		if (e.getActionCommand().equals("ajoutGroupe")) {
			page.openPopUpAdd();
		}
		else if (e.getActionCommand().equals("validerGroupeAdd")) {
			valide = panneau.getApi().apiAddGroupe(page.getPopUpTitre());
		}
		else if (e.getActionCommand().equals("validerGroupeEdit")) {
			valide = panneau.getApi().apiEditGroupe(page.getEditGroupeId(), page.getPopUpTitre());
		}

		// Fermeture de la popup et rechargement de la page
		if (valide) {
			page.getPopUp().closePopUp();
			panneau.setPageCourante("groupes-");
			panneau.setPage("groupes");
		}
	}
}
