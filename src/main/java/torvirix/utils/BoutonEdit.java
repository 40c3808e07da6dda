/*
 * Table edit button: BoutonTableau supplies the icon, tooltip and hidden row-id text.
 */
package torvirix.utils;

/**
 * Bouton « Modifier » des tableaux.
 */
public class BoutonEdit extends BoutonTableau {

	private static final long serialVersionUID = 6021745290366412358L;

	public BoutonEdit() {
		super("/edit.png", "Modifier");
	}
}
