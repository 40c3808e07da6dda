/*
 * Builds the application's main window, a fixed-size frame with a header, a footer, a left menu
 * panel and a right content panel, and swaps the page in the content panel by string key. The
 * constructor tries automatic login through the API object and shows the login page only if that
 * fails. The connected flag and userInfos are stored through setters and read later by setMenu,
 * setFooter and addActionListenerMenu, so they must be set before those rebuilds. pageCourante
 * records the shown page so that setPage can skip reloading it.
 */
package torvirix.vues;

import com.torvirix.api.ApiUserInfosType;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextPane;

import torvirix.controlers.ControleurMenu;
import torvirix.utils.BoutonLogout;
import torvirix.utils.BoutonMenu;
import torvirix.utils.CheckVersion;
import torvirix.utils.Constantes;
import torvirix.utils.TorviRixApi;

public class TorviRixPanneau extends JFrame {

	private static final long serialVersionUID = 7254263517357122278L;
	
	private PanelMenu gaucheMenu;
	private PanelContenu droiteContenu;
	private PanelHeader hautHeader;
	private PanelFooter basFooter;
	private JTextPane texteFooter;
	private JLabel footerVersion;
	/**
	 * Starts as "connexion" to match the login page the constructor may add, so a later
	 * setPage("connexion") returns without rebuilding.
	 */
	private String pageCourante = "connexion";
	private TorviRixApi smsApi;
	
	private BoutonMenu boutonConnexion;
	private BoutonMenu boutonAccueil;
	private BoutonMenu boutonEnvoyer;
	private BoutonMenu boutonHistorique;
	private BoutonMenu boutonReception;
	private BoutonMenu boutonContacts;
	private BoutonMenu boutonGroupes;
	private BoutonMenu boutonExpediteurs;
	private BoutonMenu boutonCredits;
	private BoutonMenu boutonContact;
	private BoutonLogout boutonLogout;
	
	/**
	 * Decides which buttons setMenu creates and which ones addActionListenerMenu wires, so it must
	 * not change between those two calls.
	 */
	public boolean connected = false;
	
	public ApiUserInfosType userInfos;

	public TorviRixPanneau() {
		setSize(Constantes.WINDOWS_WIDTH, Constantes.WINDOWS_HEIGHT);
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setLocationRelativeTo(null);
		setResizable(false);
		
		// The icon is read from the classpath root, so icone.png must be packaged there.
		setIconImage(new ImageIcon(getClass().getResource("/icone.png")).getImage());
		
		smsApi = new TorviRixApi(this);
		
		hautHeader = new PanelHeader();
		hautHeader.setPreferredSize(new Dimension(Constantes.WINDOWS_WIDTH, 111));
		
		gaucheMenu = new PanelMenu();
		gaucheMenu.setPreferredSize(new Dimension(140, 380));
		
		basFooter = new PanelFooter();
		basFooter.setPreferredSize(new Dimension(Constantes.WINDOWS_WIDTH, 20));
		// With no layout manager, footer children appear only where setBounds places them in
		// setFooter.
		basFooter.setLayout(null);
		
		add(hautHeader, BorderLayout.NORTH);	
		add(basFooter, BorderLayout.SOUTH);

		setDroiteContenu();
		setGaucheMenu();
		
		// The login page is added directly rather than through setPage, because pageCourante
		// already equals "connexion" and setPage would return at once.
		if (smsApi.apiAutoConnect() == false) {
			// Dans le panel de contenu, comme setPage("connexion")
			droiteContenu.add(new PageAccueil(this));
		}

		setVisible(true);
		
		// Runs only after the window is shown.
		new CheckVersion();
	}

	private void setDroiteContenu() {
		droiteContenu = new PanelContenu();
		
		droiteContenu.setPreferredSize(new Dimension(360, 380));
		// With a null layout, each page added here has to set its own bounds.
		droiteContenu.setLayout(null);
		
		add(droiteContenu, BorderLayout.EAST);
	}

	private void setGaucheMenu() {
		gaucheMenu = new PanelMenu();
		gaucheMenu.setPreferredSize(new Dimension(140, 380));

		add(gaucheMenu, BorderLayout.WEST);
		
		gaucheMenu.setLayout(null);
	}

	/**
	 * Compares the key with pageCourante, then clears the panel and adds the matching page. For
	 * example, setPage("groupes") while "membre" is shown adds a PageGroupes, and a second
	 * identical call does nothing. An unknown key leaves the panel empty but is still recorded as
	 * current.
	 */
	public void setPage(String choixPage) {
		if (choixPage.equals(pageCourante)) return;
		
		droiteContenu.removeAll();
		droiteContenu.repaint();
		
		if (choixPage.equals("contact")) {
			droiteContenu.add(new PageContact(this));
		}
		else if (choixPage.equals("connexion")) {
			droiteContenu.add(new PageAccueil(this));
		}
		else if (choixPage.equals("membre")) {
			droiteContenu.add(new PageMembre(this));
		}
		else if (choixPage.equals("envoyer-sms")) {
			droiteContenu.add(new PageEnvoyer(this));
		}
		else if (choixPage.equals("contacts")) {
			droiteContenu.add(new PageContacts(this));
		}
		else if (choixPage.equals("groupes")) {
			droiteContenu.add(new PageGroupes(this));
		}
		else if (choixPage.equals("credits")) {
			droiteContenu.add(new PageCredits(this));
		}
		else if (choixPage.equals("historique")) {
			droiteContenu.add(new PageHistorique(this));
		}
		else if (choixPage.equals("reception")) {
			droiteContenu.add(new PageReception(this));
		}
		else if (choixPage.equals("expediteurs")) {
			droiteContenu.add(new PageExpediteurs(this));
		}
		
		pageCourante = choixPage;
	}
	
	/**
	 * Discards every menu button and builds a new set for the current connected value, stacked at
	 * x=10 with a 30-pixel step starting at y=20. A fresh ControleurMenu is then attached to the
	 * new buttons, and validate lays them out.
	 */
	public void setMenu() {
		gaucheMenu.removeAll();
		gaucheMenu.repaint();
		
		if (connected) {
			boutonAccueil = new BoutonMenu("Accueil");
			boutonAccueil.setActionCommand("membre");
			gaucheMenu.add(boutonAccueil);
			boutonAccueil.setBounds(10,20,129,24);
			
			boutonEnvoyer = new BoutonMenu("Nouveau sms");
			boutonEnvoyer.setActionCommand("envoyer-sms");
			gaucheMenu.add(boutonEnvoyer);
			boutonEnvoyer.setBounds(10,50,129,24);
			
			boutonContacts = new BoutonMenu("Mes contacts");
			boutonContacts.setActionCommand("contacts");
			gaucheMenu.add(boutonContacts);
			boutonContacts.setBounds(10,80,129,24);
			
			boutonGroupes = new BoutonMenu("Mes groupes");
			boutonGroupes.setActionCommand("groupes");
			gaucheMenu.add(boutonGroupes);
			boutonGroupes.setBounds(10,110,129,24);
			
			boutonHistorique = new BoutonMenu("Historique");
			boutonHistorique.setActionCommand("historique");
			gaucheMenu.add(boutonHistorique);
			boutonHistorique.setBounds(10,140,129,24);
			
			boutonReception = new BoutonMenu("Réception");
			boutonReception.setActionCommand("reception");
			gaucheMenu.add(boutonReception);
			boutonReception.setBounds(10,170,129,24);
			
			boutonExpediteurs = new BoutonMenu("Expediteurs");
			boutonExpediteurs.setActionCommand("expediteurs");
			gaucheMenu.add(boutonExpediteurs);
			boutonExpediteurs.setBounds(10,200,129,24);
			
			boutonCredits = new BoutonMenu("Crédits");
			boutonCredits.setActionCommand("credits");
			gaucheMenu.add(boutonCredits);
			boutonCredits.setBounds(10,230,129,24);
			
			boutonLogout = new BoutonLogout();
			boutonLogout.setActionCommand("logout");
			gaucheMenu.add(boutonLogout);
			// The logout button is an icon-sized square in the panel's bottom-right corner, away
			// from the stacked buttons.
			boutonLogout.setBounds(115,350, 24,24);
		}
		else {
			boutonConnexion = new BoutonMenu("Connexion");
			boutonConnexion.setActionCommand("connexion");
			gaucheMenu.add(boutonConnexion);
			boutonConnexion.setBounds(10,20,129,24);
		}
		
		// Sous les autres boutons, connecte ou non
		boutonContact = new BoutonMenu("Contact");
		boutonContact.setActionCommand("contact");
		gaucheMenu.add(boutonContact);
		// Logged in, eight buttons occupy y=20 to y=230, so Contact goes next at 260. Logged out,
		// only Connexion sits at y=20, so Contact goes at 50.
		boutonContact.setBounds(10, connected ? 260 : 50, 129, 24);
		
		ControleurMenu alMenu = new ControleurMenu(this);
		addActionListenerMenu(alMenu);
		
		validate();
	}
		
	/**
	 * Clears and rebuilds the footer. When connected, it reads userInfos, so setUserInfos must
	 * come first.
	 */
	public void setFooter() {
		basFooter.removeAll();
		basFooter.repaint();
		
		if (connected) {
			texteFooter = new JTextPane();
			texteFooter.setBackground(Constantes.WINDOWS_BACKGROUND_COLOR);
			texteFooter.setEditable(false);
			// Credits are fetched from the API each time the footer is rebuilt, so the shown
			// figure changes only when setFooter runs again.
			texteFooter.setText("Identifiant : "+userInfos.getUser()+" | Crédits : "+getUserCredits());
			basFooter.add(texteFooter);
			texteFooter.setFocusable(false);
			texteFooter.setBounds(10,0,300,20);
		}
		
		footerVersion = new JLabel("Version " + Constantes.VERSION_CURRENT);
		basFooter.add(footerVersion);
		footerVersion.setFont(new Font("Arial", Font.PLAIN, 9));
		footerVersion.setBounds(435,2,80,20);
	}
	
	/**
	 * Wires the same listener to exactly the buttons setMenu created for the current connected
	 * value. It must follow setMenu under the same flag.
	 */
	public void addActionListenerMenu(ActionListener aL) {
		if (connected) {
			boutonAccueil.addActionListener(aL);
			boutonEnvoyer.addActionListener(aL);
			boutonContacts.addActionListener(aL);
			boutonGroupes.addActionListener(aL);
			boutonHistorique.addActionListener(aL);
			boutonReception.addActionListener(aL);
			boutonExpediteurs.addActionListener(aL);
			boutonCredits.addActionListener(aL);
			boutonLogout.addActionListener(aL);
		}
		else {
			boutonConnexion.addActionListener(aL);
		}
		boutonContact.addActionListener(aL);
	}
	
	public TorviRixApi getApi() {
		return this.smsApi;
	}
	
	/**
	 * Changing the key without swapping the panel decides whether the next setPage returns early.
	 */
	public void setPageCourante(String page) {
		this.pageCourante = page;
	}
	
	public String getPageCourante() {
		return this.pageCourante;
	}
	
	public int getUserCredits() {
		return smsApi.getCredits();
	}
	
	public JPanel getDroiteContenu () {
		return droiteContenu;
	}
	
	public ApiUserInfosType getUserInfos() {
		return userInfos;
	}
	
	/**
	 * Only stores the flag. The menu and footer keep their old state until setMenu and setFooter
	 * are called.
	 */
	public void setConnected(boolean connected) {
		this.connected = connected;
	}

	public void setUserInfos(ApiUserInfosType userInfos) {
		this.userInfos = userInfos;		
	}
	
	public PanelFooter getFooter() {
		return basFooter;
	}

}
