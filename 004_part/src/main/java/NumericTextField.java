import java.awt.Event;
import java.awt.TextField;
import java.awt.Toolkit;

// Numeric input class
public class NumericTextField extends TextField
{
private int maxLength;

public NumericTextField(String text, int cols, int maxLength)
{ super(text, cols);
  this.maxLength = maxLength;
}

public NumericTextField(int cols, int maxLength)
{ this("", cols, maxLength);
}

/**
 * Filters key presses only; returning true swallows the key, while super passes it on to the
 * field.
 */
public boolean handleEvent(Event evt)
{ if (evt.target != this || evt.id != Event.KEY_PRESS)
   {
    return super.handleEvent(evt);
   }
  char key = (char) evt.key;
  String text = getText();
  int len = text.length();
  
  // Control keys such as backspace still pass at maxLength.
  if (len >= maxLength && !Character.isISOControl(key))
   {
    Toolkit.getDefaultToolkit().beep();
    return true;
   }
  // A minus is allowed only at the start or right after E/e, as in 1.5e-3.
  if (key == '-')
   {
    int caretPosition = getCaretPosition();
    if (caretPosition == 0) return super.handleEvent(evt);
    char ch = text.charAt(Math.max(0, caretPosition-1));
    
    if (ch != 'E' && ch != 'e') 
      {
       Toolkit.getDefaultToolkit().beep();
       return true;
      }
    else return super.handleEvent(evt);
   }
  else if (key == '.')
   {
    // At most one decimal point and one exponent mark per entry.
    for (int i = 0; i < len; i++)
      {
       if (text.charAt(i) == '.')
       { Toolkit.getDefaultToolkit().beep();
         return true;
       }
       
      }
    return super.handleEvent(evt);
   }
  else if (key == 'E' || key == 'e')
   {
    for (int i = 0; i < len; i++)
      {
       char thisChar = text.charAt(i);
       if (thisChar == 'E' || thisChar == 'e')
       { Toolkit.getDefaultToolkit().beep();
         return true;
       }
      }
    return super.handleEvent(evt);
   }
  else if ((key >= '0' && key <= '9') || Character.isISOControl(key))
   {
    return super.handleEvent(evt);
   }
  else
   {
    Toolkit.getDefaultToolkit().beep();
    return true;
   }
}
}
