/*
 * Routes AWT 1.0 action events from the four choice lists to the matching CommonInput setter,
 * returning true when handled and false for any other target.
 */
import java.awt.Event;

/**
	Common Interface for Choice structures
	interacts whith the sliders
*/
class CommonInput10 extends CommonInput {

	public CommonInput10(Parametros param, CommonContainer cont) {
		super( param, cont);
	}

	public boolean action( Event evt, Object what ) {
		if ( evt.target == channelType ) {
			setChannel();
		}
		else if ( evt.target == tipoDopage ) {
			settipoDopage();
		}
		
		else if ( evt.target == dopingLevel ) {
			setDoping();
		}
      		else if ( evt.target == dopingLevel2 ) {
			setDoping2();
		}
		else
			return false;

		return true;
	}
}
