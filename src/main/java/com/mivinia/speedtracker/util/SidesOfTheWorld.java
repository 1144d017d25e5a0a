/*
 * Maps a course angle to one of eight compass sectors and, from that sector, to a string or
 * drawable resource id. Both public lookups go through the same range test, so a name and its icon
 * always agree for the same course.
 */
package com.mivinia.speedtracker.util;

import com.mivinia.speedtracker.R;

public final class SidesOfTheWorld {
	
	private enum SideOfTheWorld
	{
		NORTH,
		NORTH_EAST,
		EAST,
		SOUTH_EAST,
		SOUTH,
		SOUTH_WEST,
		WEST,
		NORTH_WEST
	}

	private static SideOfTheWorld GetSideOfTheWorld(float course) {
		
		SideOfTheWorld sideOfTheWorld = SideOfTheWorld.NORTH;
		// NaN and infinite courses skip every test and stay NORTH.
		if (!Float.isInfinite(course) && !Float.isNaN(course))
		{
			// The sectors are 45 wide with a lower bound that is included and an upper bound that
			// is not, e.g. 67 is EAST and 66.9 is NORTH_EAST. Anything below 22 or at least 337,
			// including negative values and values of 360 or more, stays NORTH, so 359 and 400
			// both give NORTH.
			if (course >= 22 && course < 67) {
				sideOfTheWorld = SideOfTheWorld.NORTH_EAST; 
			} else if (course >= 67 && course < 112) {
				sideOfTheWorld = SideOfTheWorld.EAST;
			} else if (course >= 112 && course < 157) {
				sideOfTheWorld = SideOfTheWorld.SOUTH_EAST;
			} else if (course >= 157 && course < 202) {
				sideOfTheWorld = SideOfTheWorld.SOUTH;
			} else if (course >= 202 && course < 247) {
				sideOfTheWorld = SideOfTheWorld.SOUTH_WEST;
			} else if (course >= 247 && course < 292) {
				sideOfTheWorld = SideOfTheWorld.WEST;
			} else if (course >= 292 && course < 337) {
				sideOfTheWorld = SideOfTheWorld.NORTH_WEST;
			}
		}
		return sideOfTheWorld;
	}
	
	public static final int GetName(float course) {
		// NORTH has no case of its own and falls through to this starting value.
		int name = R.string.worldside_north;
		switch (GetSideOfTheWorld(course))
		{
			case NORTH_EAST:
				name = R.string.worldside_north_east;
				break;
			case EAST:
				name = R.string.worldside_east;
				break;
			case SOUTH_EAST:
				name = R.string.worldside_south_east;
				break;
			case SOUTH:
				name = R.string.worldside_south;
				break;
			case SOUTH_WEST:
				name = R.string.worldside_south_west;
				break;
			case WEST:
				name = R.string.worldside_west;
				break;
			case NORTH_WEST:
				name = R.string.worldside_north_west;
				break;
		}
		return name;
	}
	
	public static int GetTextImage(float course) {
		// Same sector mapping as GetName, but it returns a drawable id; NORTH again relies on this
		// starting value.
		int imageName = R.drawable.ic_worldside_north;
		switch (GetSideOfTheWorld(course))
		{
			case NORTH_EAST:
				imageName = R.drawable.ic_worldside_north_east;
				break;
			case EAST:
				imageName = R.drawable.ic_worldside_east;
				break;
			case SOUTH_EAST:
				imageName = R.drawable.ic_worldside_south_east;
				break;
			case SOUTH:
				imageName = R.drawable.ic_worldside_south;
				break;
			case SOUTH_WEST:
				imageName = R.drawable.ic_worldside_south_west;
				break;
			case WEST:
				imageName = R.drawable.ic_worldside_west;
				break;
			case NORTH_WEST:
				imageName = R.drawable.ic_worldside_north_west;
				break;
		}
		return imageName;
	}
}
