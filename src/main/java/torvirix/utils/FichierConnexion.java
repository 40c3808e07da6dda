package torvirix.utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Fichier de l'autologin, dans le dossier de l'utilisateur : une ligne, la cle de connexion.
 */
public class FichierConnexion {

	private File fichier = new File(System.getProperty("user.home"), ".torvirix-autologin");

	/**
	 * Ecrit la cle, en remplacant le fichier existant
	 */
	public void ecrire(String ligne) {
		try (FileWriter writer = new FileWriter(fichier)) {
			writer.write(ligne);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * @return la premiere ligne du fichier, null s'il n'existe pas
	 */
	public String getLigne() {
		if (!fichier.exists()) return null;
		try (BufferedReader reader = new BufferedReader(new FileReader(fichier))) {
			String ligne = reader.readLine();
			return ligne == null ? "" : ligne;
		} catch (IOException e) {
			return null;
		}
	}

	public void supprimer() {
		fichier.delete();
	}
}
