package torvirix.vues;

import javax.swing.JTextPane;

import torvirix.controlers.ControleurContact;
import torvirix.utils.Constantes;

/**
 * Contact page view. It only shows one line of instructions.
 */
public class PageContact extends VueTorviRix {
	
	private static final long serialVersionUID = 8240554692056737672L;
	
	// Panneau General
	private TorviRixPanneau panneau;
	
	// Composants
	private JTextPane texteAccueil;
	
	/**
	 * The controller is created without keeping a reference. init() runs after the panel is
	 * stored, since it adds to that panel's content area.
	 */
	public PageContact(TorviRixPanneau panneau) {
		System.out.println("PageContact - Ouverture de la page contact");

		// On enregistre le panneau pour la creation des elements
		this.panneau = panneau;
		
		// Affichage du titre de la fenetre
		this.panneau.setTitle("Nous Contacter - " + Constantes.WINDOWS_NAME);
		
		// Chargement de la page contact
		this.init();
		
		// Listeners sur les boutons
		new ControleurContact(this, panneau);
    }
	
	private void init() { 
		// Instructions
		this.texteAccueil = new JTextPane();
        this.texteAccueil.setBackground(Constantes.WINDOWS_BACKGROUND_CONTENT_COLOR);
        this.texteAccueil.setEditable(false);
		this.texteAccueil.setText("Renseignez le formulaire pour nous contacter.");
		this.panneau.getDroiteContenu().add(this.texteAccueil);
		this.texteAccueil.setFocusable(false);
		this.texteAccueil.setBounds(40, 25, 300, 20);		
	}
}
