/*
 * Builds the default member home page from the user's infos and the API's news list. It shows a
 * welcome line with the user's first name and a bold notice when the user has an answer. When the
 * news list has at least one entry, it also shows that first entry's title, its HTML content in a
 * scroll pane and a link to it. init has no try/catch, so a failing API call or null user infos
 * makes the constructor throw.
 */
package torvirix.vues;

import com.torvirix.api.ApiGetNewsType;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;

import torvirix.utils.Constantes;
import torvirix.utils.Lien;

/**
 * Cette classe affiche la page membre par défaut.
 *
 */
public class PageMembre extends VueTorviRix{
	
	private static final long serialVersionUID = -82260423863340346L;
	
	private TorviRixPanneau panneau;
	private JTextPane texteAccueil;
	private JTextPane texteNouvelleReponse;
	
	private List<ApiGetNewsType> listeNews;
	private Lien lienNews;

	
	/**
	 * 
	 * Constructeur.
	 * @param panneau : Classe contenant l'ensemble des panels
	 */
	public PageMembre(TorviRixPanneau panneau) {
		System.out.println("PageMembre - Ouverture de la page membre");
		this.panneau = panneau;
		this.panneau.setTitle("Espace Membre - "+Constantes.WINDOWS_NAME);
		init();
	}
	
	/**
	 * Méthode privée éxecutée à la construction de l'objet.</br>
	 * Elle initialise les composants.
	 */
	private void init() {
		texteAccueil = new JTextPane();
		texteAccueil.setBackground(Constantes.WINDOWS_BACKGROUND_CONTENT_COLOR);
		texteAccueil.setEditable(false);
		// A null first name is concatenated as the text "null".
		texteAccueil.setText("Bienvenue "+panneau.getUserInfos().getFirstname()+" sur votre espace membre !");
		panneau.getDroiteContenu().add(texteAccueil);
        // Not editable and not focusable, so the pane acts as static text that never takes
        // keyboard focus.
        texteAccueil.setFocusable(false);
        texteAccueil.setBounds(30, 25, 300, 20);
        
        // Only the exact value 1 shows the notice; for any other value texteNouvelleReponse stays
        // null.
        if (panneau.getUserInfos().getAnswer()==1) {
        	texteNouvelleReponse = new JTextPane();
        	texteNouvelleReponse.setBackground(Constantes.WINDOWS_BACKGROUND_CONTENT_COLOR);
        	texteNouvelleReponse.setEditable(false);
        	texteNouvelleReponse.setFont(Constantes.FONT_BOLD);
        	texteNouvelleReponse.setText("Vous avez une nouvelle réponse !");
    		panneau.getDroiteContenu().add(texteNouvelleReponse);
    		texteNouvelleReponse.setFocusable(false);
        	texteNouvelleReponse.setBounds(30, 50, 300, 20);
        }
        
        
        listeNews = panneau.getApi().apiGetNews();
        // Only the entry at index 0 is shown. An empty list shows nothing below the welcome line,
        // and a null list throws NullPointerException.
        if (listeNews.size()>0) {
        	
        	JLabel labelTitre = new JLabel(listeNews.get(0).getTitle());
        	labelTitre.setFont(Constantes.FONT_BOLD);
        	panneau.getDroiteContenu().add(labelTitre);
        	labelTitre.setBounds(20, 80, 300, 20);

        	// Wrapping the content in html tags makes JLabel render it as HTML; the zero body
        	// margin lines the text up with the title above.
        	JLabel labelTexte = new JLabel("<html><body style=\"margin: 0px;\">"+listeNews.get(0).getContent()+"</body></html>");
        	labelTexte.setFont(new Font("Arial", Font.PLAIN, 11));
        	labelTexte.setPreferredSize(new Dimension(300, 250));

        	JScrollPane scrollPane = new JScrollPane(labelTexte, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			panneau.getDroiteContenu().add(scrollPane, BorderLayout.CENTER);
			scrollPane.setBorder(null);
			scrollPane.getViewport().setBackground(Constantes.WINDOWS_BACKGROUND_CONTENT_COLOR);
			scrollPane.setBounds(20, 100, 320, 250);

			
			// The link uses the same first entry. At y 352 it sits just under the scroll pane,
			// which ends at 100 + 250 = 350.
			lienNews = new Lien("Voir l'actualité sur le site !", listeNews.get(0).getLink());
			panneau.getDroiteContenu().add(lienNews);
			lienNews.setFont(new Font("Arial", Font.BOLD, 10));
			lienNews.setBounds(210, 352, 200, 20);
			lienNews.setToolTipText("Lire / Commenter la news sur le site internet");
        	
        }
	}
}
