package torvirix.utils;

import java.awt.Color;
import java.awt.Font;

/**
 * Constantes de l'application : fenetre, couleurs, polices, version et limites des sms.
 */
public class Constantes {

	// Fenetre : header 111 + contenu 380 + footer 20, plus la barre de titre
	public static final int WINDOWS_WIDTH = 500;
	public static final int WINDOWS_HEIGHT = 540;
	public static final String WINDOWS_NAME = "TorviRix";

	// Couleurs du menu et du footer, puis de la zone de contenu
	public static final Color WINDOWS_BACKGROUND_COLOR = new Color(221, 231, 242);
	public static final Color WINDOWS_BACKGROUND_CONTENT_COLOR = Color.WHITE;

	public static final Font FONT_BOLD = new Font("Arial", Font.BOLD, 11);

	public static final String VERSION_CURRENT = "1.0";

	// Page affichee apres la connexion
	public static final String DEFAULT_MEMBERS_HOME = "membre";

	// Caracteres d'un sms seul, puis de chaque partie d'un sms long
	public static final int LIMIT_CHARS_SMS = 160;
	public static final int LIMIT_CHARS_MORE_SMS = 153;
}
