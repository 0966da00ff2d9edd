/*
 * Holds the timeline events and claims arrays of one API response.
 */
package api.request;

import app.net.api.ApiResponse;

import com.torrovio.segurado.core.api.entities.timeline.Claim;
import com.torrovio.segurado.core.api.entities.timeline.TimelineEntry;

public class RequestData extends ApiResponse {
    public TimelineEntry[] timelineEvents;

    public Claim[] claims;
}
