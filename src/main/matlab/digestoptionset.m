function options = digestoptionset(varargin)
%DIGESTOPTIONSET Options of DIGESTSGP.
%   OPTIONS = DIGESTOPTIONSET(OLD, 'name', value, ...) sets the options named, keeping the
%   others from OLD or, when OLD is left out, the defaults below.
options = struct('missed', 0, 'minlen', 1, 'maxlen', 50, 'minptm', 0, 'maxptm', 1, ...
                 'fixedptm', [], 'varptm', [], 'outputfile', '');
if nargin && ~ischar(varargin{1}), options = varargin{1}; varargin(1) = []; end
options = nvpairs(options, varargin);
