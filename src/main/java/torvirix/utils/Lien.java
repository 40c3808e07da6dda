package torvirix.utils;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.URI;

import javax.swing.Icon;
import javax.swing.JLabel;

/**
 * Lien cliquable, texte ou icone, qui ouvre son adresse dans le navigateur.
 */
public class Lien extends JLabel {

	private static final long serialVersionUID = 3127781226473302585L;

	private String url;

	public Lien(String texte, String url) {
		super(texte);
		setForeground(Color.BLUE);
		init(url);
	}

	public Lien(Icon icone, String url) {
		super(icone);
		init(url);
	}

	private void init(String url) {
		this.url = url;
		setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				ouvrir();
			}
		});
	}

	/**
	 * Ouvre l'adresse ; sans navigateur sur le bureau, rien ne se passe.
	 */
	private void ouvrir() {
		try {
			if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
				Desktop.getDesktop().browse(new URI(url));
			}
		} catch (Exception e) {
			System.out.println("Lien - Impossible d'ouvrir " + url + " : " + e.getMessage());
		}
	}
}
