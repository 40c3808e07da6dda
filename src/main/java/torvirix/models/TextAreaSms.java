package torvirix.models;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JTextArea;

import torvirix.vues.PageEnvoyer;

/**
 * <p>
 * La classe TextAreaSms redefinit un composant textarea pour gérer la longueur
 * du message en temps réel.
 * <br /><br />
 */
public class TextAreaSms extends JTextArea implements KeyListener {

	/**
	 * Variable serialVersionUID. 
	 */
	private static final long serialVersionUID = 812121838685900147L;
	PageEnvoyer pageEnvoyer;

	public TextAreaSms(PageEnvoyer envoyer) {
		
		pageEnvoyer = envoyer;
		// Listens to itself so the character count refreshes on every keystroke.
		addKeyListener(this);
	}

	public void keyTyped(KeyEvent e) {
		pageEnvoyer.displayInfosChar();
		
	}

	public void keyPressed(KeyEvent e) {
		pageEnvoyer.displayInfosChar();
		
	}

	/**
	 * keyTyped and keyPressed arrive before the text changes; this call sees the text after the
	 * key took effect.
	 */
	public void keyReleased(KeyEvent e) {
		pageEnvoyer.displayInfosChar();
		
	}
	
	
}
