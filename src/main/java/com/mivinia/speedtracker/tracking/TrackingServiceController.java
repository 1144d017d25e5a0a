/*
 * Declares the commands the UI sends to the tracking service and the states the service reports.
 * Converters map these to and from the GPS library's own action and state types. Implementations
 * carry out actions, delete or rename saved routes by id, and report the current state.
 */
package com.mivinia.speedtracker.tracking;

import com.mivinia.gpstracker.Action;

public interface TrackingServiceController {
	
	public enum ServiceAction{
		RECORD,
		PAUSE,
		RESUME,
		STOP,
		SAVE,
		DELETE,
		CANCEL;
		
		/**
		 * Maps each of the seven actions to the library action of the same name. No current
		 * constant reaches the none branch.
		 */
		public static Action ConvertToGPSService(ServiceAction action)
		{
			Action result;
			
			switch (action) {
				case RECORD:
					result = Action.record;
					break;
				case PAUSE:
					result = Action.pause;
					break;
				case RESUME:
					result = Action.resume;
					break;
				case STOP:
					result = Action.stop;
					break;
				case SAVE:
					result = Action.save;
					break;
				case DELETE:
					result = Action.delete;
					break;
				case CANCEL:
					result = Action.cancel;
					break;
				default:
					result = Action.none;
					break;
			};
		
			return result;
		}
	}

	public enum ServiceState{
		NONE,
		WAIT,
		RECORDING,
		PAUSED;
		
		/**
		 * Only record and pause get their own states; stop and every other action give WAIT.
		 */
		public static ServiceState ConvertFromGPSService(Action availableAction)
		{
			ServiceState result;
			
			switch (availableAction) {
				case record:
					result = RECORDING;
					break;
				case pause:
					result = PAUSED;
					break;
				case stop:
					result = WAIT;
					break;
				default:
					result = WAIT;
					break;
			}
		
			return result;
		}
		
		/**
		 * Unlike the action mapping, library Stop becomes PAUSED here and Default becomes WAIT.
		 * Only states not listed give NONE.
		 */
		public static ServiceState convertFrom( com.mivinia.gpstracker.ServiceState state )
		{
			ServiceState result;
			
			switch ( state )
			{
				case Default:
					result = WAIT;
					break;
				case Pause:
					result = PAUSED;
					break;
				case Stop:
					result = PAUSED;
					break;
				case Record:
					result = RECORDING;
					break;
				default:
					result = NONE;
					break;
			}
			
			return result;
		}
	}
	
	public void servicePerform(ServiceAction action);	
	
	public boolean deleteSavedRoute(int id);	
	public boolean renameSavedRoute(int id, String name);	
	
	ServiceState getServiceState();
}
