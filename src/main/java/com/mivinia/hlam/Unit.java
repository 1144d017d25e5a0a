/*
 * Speed units, each storing the meters in its distance unit.
 */
package com.mivinia.hlam;

public enum Unit {
	Default(1f), MPH(1609.344f), KMH(1000f), KN(1852f);
	
	private float number = 0f;
	
	private Unit(float val){
		number = val;
	}
	
	public float getNumber(){
		return number;
	}
}
