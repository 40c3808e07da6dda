package torvirix.vues;

import java.awt.Font;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTextPane;

import torvirix.utils.Constantes;
import torvirix.utils.Lien;

/**
 * Credits page: shows the account balance, an image of the credit packs, and a link to buy more.
 */
public class PageCredits extends VueTorviRix {

	private static final long serialVersionUID = -82260423863340346L;

	// Panneau general
	private TorviRixPanneau panneau;
	
	// Composants
	private JTextPane texteCredits;
	
	private Lien paiementLink;
	private JLabel paiementImg;
	
	
	/**
	 * Constructeur : affichage de la page Credits
	 * @param panneau
	 */
	public PageCredits(TorviRixPanneau panneau) {
		System.out.println("PageMembre - Ouverture de la page crédits");

		// On enregistre le panneau pour la creation des elements
		this.panneau = panneau;
		
		// Affichage du titre de la fenetre
		this.panneau.setTitle("Crédits - " + Constantes.WINDOWS_NAME);
		
		// Chargement de la page Credits
		this.init();
	}
	
	
	/**
	 * Affichage de la page Credits
	 */
	private void init() {
		// Instructions
		this.texteCredits = new JTextPane();
        this.texteCredits.setBackground(Constantes.WINDOWS_BACKGROUND_CONTENT_COLOR);
		this.texteCredits.setEditable(false);
		this.texteCredits.setFocusable(false);
		// The credit value is inserted as returned, with no unit added after it.
		this.texteCredits.setText("Vous disposez actuellement de " + this.panneau.getUserCredits() + " sur votre compte. "
									+ "Vous pouvez vous connecter sur notre site internet Sms Pas Cher afin d'acheter des crédits supplémentaires. "
									+ "\n\nVous pouvez consulter ci-dessous un tableau récapitulatif des packs de crédits disponibles :");
		this.panneau.getDroiteContenu().add(this.texteCredits);
		// 100 px tall for the wrapped text. It ends at 125, leaving 5 px before the image at 130.
		this.texteCredits.setBounds(20, 25, 320, 100); 
		
		
		// Le tableau recapitulatif des packs de credits
		JLabel imageCredits = new JLabel(new ImageIcon(this.getClass().getResource("/tableau-credits.jpg")));
		this.panneau.getDroiteContenu().add(imageCredits);
		imageCredits.setBounds(17, 130, 325, 49);
		
		
		// Le lien pour acheter des credits sur le site
		this.paiementLink = new Lien("Recharger mon compte maintenant !", "http://www.texto-service.example/acheter-sms.html");
		this.panneau.getDroiteContenu().add(this.paiementLink);
		this.paiementLink.setFont(new Font("Arial", Font.BOLD, 12));
		this.paiementLink.setBounds(40, 200, 250, 20);
		
		this.paiementImg = new JLabel(new ImageIcon(this.getClass().getResource("/coins.png")));
		this.panneau.getDroiteContenu().add(this.paiementImg);
		// The 16 px icon sits 2 px below the 20 px-high link at y 200, centring it vertically
		// beside the text.
		this.paiementImg.setBounds(20, 202, 16, 16);
	}
}
