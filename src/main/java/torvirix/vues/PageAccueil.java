/*
 * Builds the login page into the panel's right-hand content area, placing each component at fixed
 * pixel bounds, then hands clicks on its two buttons to a ControleurAccueil. The constructor
 * stores the panel, sets the window title, builds every component in init and only then registers
 * the listener, so the buttons exist before they are wired. The controller tells the buttons apart
 * by their action commands, "login" and "quitter", and reads the login, password and auto-login
 * choice through the getters at the time of the click.
 */
package torvirix.vues;

import java.awt.Font;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.JTextPane;

import torvirix.controlers.ControleurAccueil;
import torvirix.utils.BoutonAction;
import torvirix.utils.Constantes;
import torvirix.utils.Lien;

public class PageAccueil extends VueTorviRix {

	private static final long serialVersionUID = 5357788374210783877L;
	
	// Composants
	private JTextPane texteAccueil;
	
	private JLabel labelLogin;
	private JLabel labelPassword;
	
	private JTextField textFieldLogin;
	private JPasswordField textFieldPassword;
	
	private JCheckBox checkBoxAutoLogin;
	private JLabel labelAutoLogin;
	
	private BoutonAction buttonLogin;
	private BoutonAction buttonQuitter;
	
	private Lien oublieMotDePasseLink;
	private Lien pasInscritLink;
	
	private JLabel inscriptionImg;
	
	// Divers
	private TorviRixPanneau panneau;
	
	/**
	 * Constructeur : chargement de la page d'accueil
	 * Traitement des actions sur les differents elements
	 */
	public PageAccueil(TorviRixPanneau panneau) {
		// Traces the page opening on standard output, before any component is created.
		System.out.println("PageAccueil - Ouverture de la page d'accueil");

		// On enregistre le panneau pour la creation des elements
		this.panneau = panneau;
		
		// Affichage du titre de la fenetre
		this.panneau.setTitle("Connexion - " + Constantes.WINDOWS_NAME);
		
		// Chargement de la page d'accueil
		this.init();
		
		// Listeners sur les boutons
		ControleurAccueil aLAccueil = new ControleurAccueil(this, panneau);
		// Has to follow init, because the buttons are created there and would still be null before
		// it.
		this.addActionListenerBoutons(aLAccueil);
	}
	
	/* 
	 * Construction de la vue Accueil
	 */
	public void init() {
		// Instructions
		texteAccueil = new JTextPane();
        texteAccueil.setBackground(Constantes.WINDOWS_BACKGROUND_CONTENT_COLOR);
		texteAccueil.setEditable(false);
		texteAccueil.setText("Renseignez votre identifiant et votre mot de passe.");
		this.panneau.getDroiteContenu().add(texteAccueil);
		texteAccueil.setFocusable(false);
		texteAccueil.setBounds(40, 25, 300, 20);
		

		// Login
		this.textFieldLogin = new JTextField();
		this.panneau.getDroiteContenu().add(this.textFieldLogin);
		this.textFieldLogin.setBounds(145, 60, 120, 22);
		
		this.labelLogin = new JLabel("Login : ");
		this.panneau.getDroiteContenu().add(this.labelLogin);
		// Linking the label to the field, together with the mnemonic below, lets Alt+L move the
		// focus straight to the login field; the password pair uses Alt+P the same way.
		this.labelLogin.setLabelFor(this.textFieldLogin);
		this.labelLogin.setDisplayedMnemonic(KeyEvent.VK_L);
		this.labelLogin.setBounds(100, 60, 60, 20);

		
		// Mot de passe
		this.textFieldPassword = new JPasswordField();
		this.panneau.getDroiteContenu().add(this.textFieldPassword);
		this.textFieldPassword.setBounds(145, 90, 120, 22);
		
		this.labelPassword = new JLabel("Password : ");
		this.panneau.getDroiteContenu().add(this.labelPassword);
		this.labelPassword.setLabelFor(this.textFieldPassword);
		this.labelPassword.setDisplayedMnemonic(KeyEvent.VK_P);
		this.labelPassword.setBounds(73, 90, 70, 20);

		
		// Icone d'aide : mot de passe oublie
		this.oublieMotDePasseLink = new Lien(new ImageIcon(this.getClass().getResource("/help.png")), "http://www.texto-service.example/oublie-mot-de-passe.html");
		this.panneau.getDroiteContenu().add(this.oublieMotDePasseLink);
		this.oublieMotDePasseLink.setToolTipText("Mot de passe oublié ?");
		// Placed at x 270, just past the password field, which spans from 145 to 265, and on the
		// same row.
		this.oublieMotDePasseLink.setBounds(270, 92, 16, 16);
		

		// Checkbox pour la connexion automatique
		this.checkBoxAutoLogin = new JCheckBox();
		this.checkBoxAutoLogin.setBackground(Constantes.WINDOWS_BACKGROUND_CONTENT_COLOR);
		this.panneau.getDroiteContenu().add(this.checkBoxAutoLogin);
		this.checkBoxAutoLogin.setBounds(100, 120, 20, 20);
		
		// Label pour la connexion automatique
		this.labelAutoLogin = new JLabel("Connexion automatique");
		this.labelAutoLogin.setFont(Constantes.FONT_BOLD);
		this.panneau.getDroiteContenu().add(this.labelAutoLogin);
		// Starts at x 122, just after the checkbox, which spans from 100 to 120, so the two read
		// as one control.
		this.labelAutoLogin.setBounds(122, 121, 150, 20);
		
		
		// Bouton de validation du login
		this.buttonLogin = new BoutonAction("Valider");
		// Both buttons share one listener, so this string is the only thing that tells the
		// controller which button was pressed.
		this.buttonLogin.setActionCommand("login");
		this.panneau.getDroiteContenu().add(this.buttonLogin);
		this.buttonLogin.setBounds(80, 150, 84, 29);

		// Bouton d'annulation du login
		this.buttonQuitter = new BoutonAction("Quitter");
		this.buttonQuitter.setActionCommand("quitter");
		this.panneau.getDroiteContenu().add(this.buttonQuitter);
		this.buttonQuitter.setBounds(175, 150, 84, 29);
		
		
		// Lien pour la page d'inscription
		this.pasInscritLink = new Lien("Pas encore inscrit ?", "http://www.texto-service.example/inscription.html");
		this.panneau.getDroiteContenu().add(this.pasInscritLink);
		this.pasInscritLink.setFont(new Font("Arial", Font.PLAIN, 12));
		this.pasInscritLink.setBounds(40, 195, 120, 20);
		
		this.inscriptionImg = new JLabel(new ImageIcon(this.getClass().getResource("/exclamation.png")));
		this.panneau.getDroiteContenu().add(this.inscriptionImg);
		this.inscriptionImg.setBounds(20, 197, 16, 16);
		

		// Mise a jour du menu
		this.panneau.setMenu();
	}
	
	/**
	 * Ajout des listeners sur les composants
	 */
	public void addActionListenerBoutons(ActionListener aL) {
		// Only the two buttons are wired here; the checkbox and the two links get no listener from
		// this page.
		this.buttonLogin.addActionListener(aL);
		this.buttonQuitter.addActionListener(aL);
	}

	
	/**
	 * Recuperation des donnees de la page
	 */
	public String getLogin() {
		// Returns the text exactly as typed, without trimming; an empty field gives an empty
		// string.
		return this.textFieldLogin.getText();
	}
	
	public String getPassword() {
		// Starts from an empty string, so an empty field returns "" rather than null.
		String password = "";
		for (char c : this.textFieldPassword.getPassword())
		{
			// Appends each character of the field's char array in order, for example 'a','b' gives
			// "ab".
			password += c;
		}
		return password;
	}
	
	public boolean getAutoLogin() {
		// Reads the checkbox state at the moment of the call, not when the page was built.
		return this.checkBoxAutoLogin.isSelected();
	}

	public TorviRixPanneau getPanneau() {
		return panneau;
	}
}
