package torvirix.main;

import torvirix.vues.TorviRixPanneau;

/**
 * <p>
 * La classe TorviRix contient la methode main du programme.
 * <br /><br />
 * </p>
 */
public class TorviRix {

	/**
	 * <p>
	 * La methode main. <br />
	 * Cette methode instancie la classe TorviRixPanneau qui va afficher une interface graphique.
	 * <br /><br />
	 * </p>
	 * @param args	-	Les arguments
	 *  
	 */
	public static void main(String[] args) {
		System.out.println("TorviRix - Lancement de l'application");
		// No reference is kept; building the panel is the whole start-up, and main returns right
		// after it.
		new TorviRixPanneau();
	}

}
