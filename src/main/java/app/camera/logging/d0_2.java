package app.camera.logging;

import app.print.task.ResultMapper;

/** A channel reply's callback: hands the result (a t8.d) to its mapper, such as a FailureLogger. */
public class d0_2 {
	public final ResultMapper mapper;

	public d0_2(ResultMapper mapper) {
		this.mapper = mapper;
	}

	public void a(t8.d result) {
		mapper.map(result);
	}
}
