 public class JFETData4 extends FunctionData
 {
	
	//----------------Constructor-------------------------------//
	public JFETData4 (double beta, double L, double Vto)
	{
		jfetBeta = beta;
		jfetL = L;
		jfetVto = Vto;	
			
	}
	
	//----------------Setar as Constantes (beta, L e Vto) ---------------------//
	
	public void setConstants (double beta, double L, double Vto)
	{
		jfetBeta = beta;
		jfetL = L;
		jfetVto = Vto;
	}
	
	//---------------Saber valor dos parametros do transistor---------------//
	
	public double getConstantBeta ()
	{
		return jfetBeta;
	}
	public double getConstantL ()
	{
		return jfetL;	
	}
	public double getConstantVto ()
	{
		return jfetVto;
	}
	
	
	//---------------Retorna do valor Id----------------------//
	
	protected double f (double vds, double vgs)
	{
		double result;
		
		if (-Math.abs (vgs)<=jfetVto)
			result = 0;
		else if (((-Math.abs (vgs)) > jfetVto) && ((-Math.abs (vgs))<=(Math.abs (vds)+jfetVto))) 
			result= -jfetBeta*(-Math.abs (vgs)- jfetVto)*(-Math.abs (vgs)- jfetVto)*(1+jfetL*Math.abs (vds));
		else
			result = -jfetBeta*Math.abs (vds)*(2*(-Math.abs (vgs)- jfetVto)- Math.abs (vds))*(1+jfetL*Math.abs (vds));
		
		return result;
	}
		
		
	//-------------Seta os limites do eixo X ----------------//
	protected void setXRange () { }
	
	//-------------Gera um array com os limites do eixo x e seu tamanho------//
	// Vds: Positive if NChannel
	public double[] getX ()
	{
		double[] x = new double [80];
		
		if (isNChannel)
			makeArray (x, 0.0, 3.0); // NChannel
		else // PChannel
			makeArray (x, 0.0, -3.0);
	
		return x;
	}
		
	private void makeArray (double[] array, double firstValue, double lastValue)
	{
		// As in JFETData2, 80 points over 0..3 step 3/79 and end at 3.
		double delta = (lastValue - firstValue)/(array.length - 1);
		array[0] = firstValue;
			
		for(int i=1; i < array.length; i++)
			array[i] = array[i-1] + delta;
	}
		
		
	//------- Seta o canal do transistor ------------------//
	// Vds: Positive if NChannel
	
	public void setChannelType (boolean b)
	{
		isNChannel = b;
	}
	
	
	//----------------- Valores de Vgs ---------------------//
	// Vgs: Negative if NChannel
	
	public double[] getParam ()
	{
		
		double[] param = new double[5];
			
		if (isNChannel)
		{
			param[0] = -0.1; // NChannel
					
			for (int i =1; i<5; i++)
				param [i] = param[i-1]-0.2;
				
		}
		else
		{
			param[0] = 0.1; // PChannel
					
			for (int i =1; i<5; i++)
				param [i] = param[i-1]+0.2;	
			
		}
		return param;
	}
		
		
	// Control whether the current can be displayed
	public boolean isCurrentDrawable () { return true; }    // Draw current
		
		
	// Attributes
	protected static double jfetBeta = 0.00015, jfetL = 0.02, jfetVto = -2.0;
	/**
	 * Static and false by default, so without a call to setChannelType this class starts as P
	 * channel.
	 */
	private static boolean isNChannel;
}
