/*
 * Static helpers that open modal Swing dialogs for errors, information, text input and yes/no
 * questions. With no parent component, each dialog is centered on screen and blocks the caller
 * until it is closed.
 */
package torvirix.utils;

import javax.swing.JOptionPane;

public class TorviRixMessages
{

	public static void messageErreur(String message, String title)
	{
		 JOptionPane.showMessageDialog(null, message, title, JOptionPane.ERROR_MESSAGE);
	}

	public static void messageValidation(String message, String title)
	{
		 JOptionPane.showMessageDialog(null, message, title, JOptionPane.INFORMATION_MESSAGE);
	}
	
	/**
	 * Returns null when the user cancels or closes the dialog.
	 */
	public static String messageSaisi(String message, String title)
	{
		return JOptionPane.showInputDialog(null, message, title, JOptionPane.QUESTION_MESSAGE);
	}
	
	public static boolean messageConfirmation(String message, String title)
	{
		boolean reponse = false;
		
		// Only the Yes button gives true; No or closing the window gives false.
		int choixDialog = JOptionPane.showConfirmDialog( null, message, title,
				JOptionPane.YES_NO_OPTION,  JOptionPane.QUESTION_MESSAGE);

			if (choixDialog == JOptionPane.YES_OPTION)
			{
				reponse=true;
			}
			else
			{
				reponse=false;
			}
			
			return reponse;
	}
}
