/*
 * Table button that passes the resource path /delete.png and the text Supprimer to BoutonTableau.
 */
package torvirix.utils;

/**
 * Bouton « Supprimer » des tableaux.
 */
public class BoutonDelete extends BoutonTableau {

	private static final long serialVersionUID = -1817318766286155727L;

	public BoutonDelete() {
		super("/delete.png", "Supprimer");
	}
}
